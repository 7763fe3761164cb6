/*
 * Fills three dependency fields of a CompanyClaimActivity from providers captured at construction.
 * injectMembers fetches values in a fixed order: the IntentFactory, handed to the base activity's
 * injector, then the CompanyViewModel, then the ReportViewModel, each stored by its own static
 * setter. Each provider is called exactly once per injection, so calling injectMembers twice
 * fetches and assigns again.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.CompanyViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class CompanyClaimActivity_MembersInjector implements MembersInjector<CompanyClaimActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<CompanyViewModel> companyViewModelProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  /**
   * Argument order must match create; the three provider types differ, so a swap fails to compile.
   */
  public CompanyClaimActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<CompanyViewModel> companyViewModelProvider, Provider<ReportViewModel> reportViewModelProvider) {
    super();
    this.intentFactoryProvider = intentFactoryProvider;
    this.companyViewModelProvider = companyViewModelProvider;
    this.reportViewModelProvider = reportViewModelProvider;
  }

  public static MembersInjector<CompanyClaimActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<CompanyViewModel> companyViewModelProvider, Provider<ReportViewModel> reportViewModelProvider) {
    return new CompanyClaimActivity_MembersInjector(intentFactoryProvider, companyViewModelProvider, reportViewModelProvider);
  }

  @Override
  public void injectMembers(CompanyClaimActivity instance) {
    // Set through BaseActivity_MembersInjector rather than here.
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());

    injectCompanyViewModel(instance, companyViewModelProvider.get());

    injectReportViewModel(instance, reportViewModelProvider.get());
  }

  /**
   * Direct field write, no null check; usable without a provider.
   */
  public static void injectCompanyViewModel(CompanyClaimActivity instance,
      CompanyViewModel companyViewModel) {
    instance.companyViewModel = companyViewModel;
  }

  /**
   * Same pattern as injectCompanyViewModel, for the report view model.
   */
  public static void injectReportViewModel(CompanyClaimActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }
}
