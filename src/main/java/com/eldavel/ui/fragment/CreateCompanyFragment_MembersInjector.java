/*
 * Fills four fields of a CreateCompanyFragment: intentFactory, preferenceProvider,
 * companyViewModel and reportViewModel. The Providers are fixed at construction and read only when
 * injectMembers runs. That method calls get() on each once and stores the result through the
 * static setter of the same name. A second injectMembers call on the same fragment repeats all
 * four get() calls and overwrites every field.
 */
package com.eldavel.ui.fragment;

import Ma.MembersInjector;
import ob.Provider;

import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.CompanyViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class CreateCompanyFragment_MembersInjector implements MembersInjector<CreateCompanyFragment> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  private final Provider<CompanyViewModel> companyViewModelProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  /**
   * No argument is checked for null. A null Provider shows up only as a NullPointerException when
   * injectMembers reaches it.
   */
  public CreateCompanyFragment_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<PreferenceProvider> preferenceProvider,
      Provider<CompanyViewModel> companyViewModelProvider,
      Provider<ReportViewModel> reportViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.preferenceProvider = preferenceProvider;
    this.companyViewModelProvider = companyViewModelProvider;
    this.reportViewModelProvider = reportViewModelProvider;
  }

  public static MembersInjector<CreateCompanyFragment> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PreferenceProvider> preferenceProvider,
      Provider<CompanyViewModel> companyViewModelProvider,
      Provider<ReportViewModel> reportViewModelProvider) {
    return new CreateCompanyFragment_MembersInjector(intentFactoryProvider, preferenceProvider, companyViewModelProvider, reportViewModelProvider);
  }

  public static void injectIntentFactory(CreateCompanyFragment instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectPreferenceProvider(CreateCompanyFragment instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectCompanyViewModel(CreateCompanyFragment instance,
      CompanyViewModel companyViewModel) {
    instance.companyViewModel = companyViewModel;
  }

  /**
   * The setter assigns even when the value is null, so a Provider that returns null leaves the
   * fragment's field null with no error here.
   */
  public static void injectReportViewModel(CreateCompanyFragment instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  @Override
  public void injectMembers(CreateCompanyFragment instance) {
    // Four steps run in a fixed order. A failure midway leaves the first fields assigned and the
    // rest untouched.
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
    injectCompanyViewModel(instance, companyViewModelProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
  }
}
