/*
 * Supplies a HomeFragment with six collaborators: an IntentFactory, a PreferenceProvider and four
 * view models for report, inspection report, notification and home. The constructor stores the six
 * Providers in the order given, and they are read only inside injectMembers. That method calls
 * each get() exactly once per call and passes the value to the static setter for that field.
 * Because the setters write the fields directly, callers can use them one at a time to fill only
 * the fields they need.
 */
package com.eldavel.ui.fragment;

import Ma.MembersInjector;
import ob.Provider;

import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.HomeFragmentViewModel;
import com.eldavel.presentation.InspectionReportViewModel;
import com.eldavel.presentation.NotificationViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  private final Provider<InspectionReportViewModel> inspectionReportViewModelProvider;

  private final Provider<NotificationViewModel> notificationViewModelProvider;

  private final Provider<HomeFragmentViewModel> homeViewModelProvider;

  /**
   * Takes six parameters, each a Provider of a distinct type, so the compiler rejects a mix-up.
   * create forwards them in this same order.
   */
  public HomeFragment_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider,
      Provider<InspectionReportViewModel> inspectionReportViewModelProvider,
      Provider<NotificationViewModel> notificationViewModelProvider,
      Provider<HomeFragmentViewModel> homeViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.preferenceProvider = preferenceProvider;
    this.inspectionReportViewModelProvider = inspectionReportViewModelProvider;
    this.notificationViewModelProvider = notificationViewModelProvider;
    this.homeViewModelProvider = homeViewModelProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider,
      Provider<InspectionReportViewModel> inspectionReportViewModelProvider,
      Provider<NotificationViewModel> notificationViewModelProvider,
      Provider<HomeFragmentViewModel> homeViewModelProvider) {
    return new HomeFragment_MembersInjector(intentFactoryProvider, reportViewModelProvider, preferenceProvider, inspectionReportViewModelProvider, notificationViewModelProvider, homeViewModelProvider);
  }

  public static void injectIntentFactory(HomeFragment instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectReportViewModel(HomeFragment instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  public static void injectPreferenceProvider(HomeFragment instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectInspectionReportViewModel(HomeFragment instance,
      InspectionReportViewModel inspectionReportViewModel) {
    instance.inspectionReportViewModel = inspectionReportViewModel;
  }

  public static void injectNotificationViewModel(HomeFragment instance,
      NotificationViewModel notificationViewModel) {
    instance.notificationViewModel = notificationViewModel;
  }

  /**
   * Writes the homeViewModel field. The value's type is HomeFragmentViewModel, so the fragment
   * field must accept that type.
   */
  public static void injectHomeViewModel(HomeFragment instance,
      HomeFragmentViewModel homeViewModel) {
    instance.homeViewModel = homeViewModel;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The home view model is fetched last, after the other five. If any earlier get() throws, the
    // field that failed and all later fields stay as they were.
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
    injectInspectionReportViewModel(instance, inspectionReportViewModelProvider.get());
    injectNotificationViewModel(instance, notificationViewModelProvider.get());
    injectHomeViewModel(instance, homeViewModelProvider.get());
  }
}
