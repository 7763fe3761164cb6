/*
 * Gives a ProfileFragment seven collaborators: a PreferenceProvider, an IntentFactory and five
 * view models for user, report, inspection report, company and notification data. The constructor
 * and create take one Provider for each, in the same order, and keep them in final fields.
 * injectMembers calls every Provider's get() exactly once per call and passes each result to a
 * static setter that writes the fragment field directly. The setters are public, so a single field
 * can also be set on its own, and injectMembers fills the fields strictly top to bottom.
 */
package com.eldavel.ui.fragment;

import Ma.MembersInjector;
import ob.Provider;

import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.CompanyViewModel;
import com.eldavel.presentation.InspectionReportViewModel;
import com.eldavel.presentation.NotificationViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.presentation.UserViewModel;
import com.eldavel.util.IntentFactory;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<PreferenceProvider> preferenceProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<UserViewModel> userViewModelProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  private final Provider<InspectionReportViewModel> inspectionReportViewModelProvider;

  private final Provider<CompanyViewModel> companyViewModelProvider;

  private final Provider<NotificationViewModel> notificationViewModelProvider;

  /**
   * Takes seven Providers in a fixed order. Each has a different type argument, so passing them in
   * the wrong order does not compile, and create relies on the same order.
   */
  public ProfileFragment_MembersInjector(Provider<PreferenceProvider> preferenceProvider,
      Provider<IntentFactory> intentFactoryProvider, Provider<UserViewModel> userViewModelProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<InspectionReportViewModel> inspectionReportViewModelProvider,
      Provider<CompanyViewModel> companyViewModelProvider,
      Provider<NotificationViewModel> notificationViewModelProvider) {
    this.preferenceProvider = preferenceProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.userViewModelProvider = userViewModelProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.inspectionReportViewModelProvider = inspectionReportViewModelProvider;
    this.companyViewModelProvider = companyViewModelProvider;
    this.notificationViewModelProvider = notificationViewModelProvider;
  }

  /**
   * A static factory that returns the injector as the MembersInjector interface. It does nothing
   * beyond calling the constructor.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<PreferenceProvider> preferenceProvider, Provider<IntentFactory> intentFactoryProvider,
      Provider<UserViewModel> userViewModelProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<InspectionReportViewModel> inspectionReportViewModelProvider,
      Provider<CompanyViewModel> companyViewModelProvider,
      Provider<NotificationViewModel> notificationViewModelProvider) {
    return new ProfileFragment_MembersInjector(preferenceProvider, intentFactoryProvider, userViewModelProvider, reportViewModelProvider, inspectionReportViewModelProvider, companyViewModelProvider, notificationViewModelProvider);
  }

  public static void injectPreferenceProvider(ProfileFragment instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectIntentFactory(ProfileFragment instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  /**
   * Among these injectors, only this one sets a userViewModel. Like the other setters, it
   * overwrites any value already in the field.
   */
  public static void injectUserViewModel(ProfileFragment instance,
      UserViewModel userViewModel) {
    instance.userViewModel = userViewModel;
  }

  public static void injectReportViewModel(ProfileFragment instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  public static void injectInspectionReportViewModel(ProfileFragment instance,
      InspectionReportViewModel inspectionReportViewModel) {
    instance.inspectionReportViewModel = inspectionReportViewModel;
  }

  public static void injectCompanyViewModel(ProfileFragment instance,
      CompanyViewModel companyViewModel) {
    instance.companyViewModel = companyViewModel;
  }

  public static void injectNotificationViewModel(ProfileFragment instance,
      NotificationViewModel notificationViewModel) {
    instance.notificationViewModel = notificationViewModel;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // PreferenceProvider is fetched first and NotificationViewModel last. A get() that throws
    // partway stops the sequence, leaving the fields before it assigned and those after it
    // unchanged.
    injectPreferenceProvider(instance, preferenceProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectUserViewModel(instance, userViewModelProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectInspectionReportViewModel(instance, inspectionReportViewModelProvider.get());
    injectCompanyViewModel(instance, companyViewModelProvider.get());
    injectNotificationViewModel(instance, notificationViewModelProvider.get());
  }
}
