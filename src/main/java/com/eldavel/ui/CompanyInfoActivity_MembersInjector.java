/*
 * Fills three dependency fields of a CompanyInfoActivity from providers captured at construction.
 * injectMembers fetches, in order, an IntentFactory for the base activity's injector, a
 * CompanyViewModel and a ReportViewModel, each assigned by a static setter. Each provider is
 * called once per injection, and a second call to injectMembers fetches and overwrites every field
 * again.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.CompanyViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class CompanyInfoActivity_MembersInjector implements MembersInjector<CompanyInfoActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<CompanyViewModel> companyViewModelProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  /**
   * Argument order matches create; the distinct provider types make a swap a compile error.
   */
  public CompanyInfoActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<CompanyViewModel> companyViewModelProvider, Provider<ReportViewModel> reportViewModelProvider) {
    super();
    this.intentFactoryProvider = intentFactoryProvider;
    this.companyViewModelProvider = companyViewModelProvider;
    this.reportViewModelProvider = reportViewModelProvider;
  }

  public static MembersInjector<CompanyInfoActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<CompanyViewModel> companyViewModelProvider, Provider<ReportViewModel> reportViewModelProvider) {
    return new CompanyInfoActivity_MembersInjector(intentFactoryProvider, companyViewModelProvider, reportViewModelProvider);
  }

  @Override
  public void injectMembers(CompanyInfoActivity instance) {
    // Set through BaseActivity_MembersInjector, not here.
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());

    injectCompanyViewModel(instance, companyViewModelProvider.get());

    injectReportViewModel(instance, reportViewModelProvider.get());
  }

  /**
   * Direct field write, no null check; usable without a provider.
   */
  public static void injectCompanyViewModel(CompanyInfoActivity instance,
      CompanyViewModel companyViewModel) {
    instance.companyViewModel = companyViewModel;
  }

  /**
   * Same pattern as injectCompanyViewModel, for the report view model.
   */
  public static void injectReportViewModel(CompanyInfoActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }
}
