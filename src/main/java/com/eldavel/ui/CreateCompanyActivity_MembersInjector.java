/*
 * Fills four dependency fields of a CreateCompanyActivity from providers captured at construction.
 * injectMembers fetches values in a fixed order: the IntentFactory, passed to the base activity's
 * injector, then a DispatchingAndroidInjector, a CompanyViewModel and a ReportViewModel, each
 * assigned by a static setter of this class. Providers are called only during injection, one call
 * each, so repeated injection fetches and overwrites all four fields.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.CompanyViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class CreateCompanyActivity_MembersInjector implements MembersInjector<CreateCompanyActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  /**
   * Uses the raw DispatchingAndroidInjector type, with no type argument.
   */
  private final Provider<DispatchingAndroidInjector> dispatchingAndroidInjectorProvider;

  private final Provider<CompanyViewModel> companyViewModelProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  /**
   * Parameter order must match create and the field order; the provider types differ, so a swap
   * fails to compile.
   */
  public CreateCompanyActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<DispatchingAndroidInjector> dispatchingAndroidInjectorProvider, Provider<CompanyViewModel> companyViewModelProvider,
      Provider<ReportViewModel> reportViewModelProvider) {
    super();
    this.intentFactoryProvider = intentFactoryProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.companyViewModelProvider = companyViewModelProvider;
    this.reportViewModelProvider = reportViewModelProvider;
  }

  public static MembersInjector<CreateCompanyActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<DispatchingAndroidInjector> dispatchingAndroidInjectorProvider, Provider<CompanyViewModel> companyViewModelProvider,
      Provider<ReportViewModel> reportViewModelProvider) {
    return new CreateCompanyActivity_MembersInjector(intentFactoryProvider, dispatchingAndroidInjectorProvider, companyViewModelProvider, reportViewModelProvider);
  }

  @Override
  public void injectMembers(CreateCompanyActivity instance) {
    // Set through BaseActivity_MembersInjector rather than here.
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());

    // The dispatching injector is stored like any other field; this method does not invoke it.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());

    injectCompanyViewModel(instance, companyViewModelProvider.get());

    injectReportViewModel(instance, reportViewModelProvider.get());
  }

  /**
   * Direct field write, no null check; usable without a provider.
   */
  public static void injectDispatchingAndroidInjector(CreateCompanyActivity instance,
      DispatchingAndroidInjector dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  /**
   * Same pattern, for the company view model.
   */
  public static void injectCompanyViewModel(CreateCompanyActivity instance,
      CompanyViewModel companyViewModel) {
    instance.companyViewModel = companyViewModel;
  }

  /**
   * Same pattern, for the report view model.
   */
  public static void injectReportViewModel(CreateCompanyActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }
}
