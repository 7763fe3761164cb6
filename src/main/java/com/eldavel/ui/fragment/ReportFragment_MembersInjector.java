/*
 * Fills the four dependency fields of a ReportFragment from providers handed in at construction.
 * injectMembers draws one value from each provider and writes it into the fragment through the
 * matching static inject method. Each inject method can also be called on its own to set a single
 * field. Fields are assigned directly, so they must be visible to this package. Nothing is cached
 * here, so whether two injections share an object depends on each provider.
 */
package com.eldavel.ui.fragment;

import dagger.MembersInjector;

import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.InspectionReportViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportFragment_MembersInjector implements MembersInjector<ReportFragment> {
  // Providers are stored instead of values, so each injectMembers call gets whatever the provider
  // supplies at that moment.
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  private final Provider<InspectionReportViewModel> inspectionReportViewModelProvider;

  public ReportFragment_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider,
      Provider<InspectionReportViewModel> inspectionReportViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.preferenceProvider = preferenceProvider;
    this.inspectionReportViewModelProvider = inspectionReportViewModelProvider;
  }

  public static MembersInjector<ReportFragment> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider,
      Provider<InspectionReportViewModel> inspectionReportViewModelProvider) {
    // Returns a new injector on each call, typed as the MembersInjector interface.
    return new ReportFragment_MembersInjector(intentFactoryProvider, reportViewModelProvider, preferenceProvider, inspectionReportViewModelProvider);
  }

  @Override
  public void injectMembers(ReportFragment instance) {
    // Fields are set in this order. If a provider's get throws, the fields after it keep their old
    // values.
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
    injectInspectionReportViewModel(instance, inspectionReportViewModelProvider.get());
  }

  public static void injectIntentFactory(ReportFragment instance, IntentFactory intentFactory) {
    // There is no null check, so a null argument leaves the field null.
    instance.intentFactory = intentFactory;
  }

  public static void injectReportViewModel(ReportFragment instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  public static void injectPreferenceProvider(ReportFragment instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectInspectionReportViewModel(ReportFragment instance,
      InspectionReportViewModel inspectionReportViewModel) {
    instance.inspectionReportViewModel = inspectionReportViewModel;
  }
}
