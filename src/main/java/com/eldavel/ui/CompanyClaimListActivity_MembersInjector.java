/*
 * Fills the dependency fields of a CompanyClaimListActivity from two providers captured at
 * construction. injectMembers fetches an IntentFactory and passes it to the base activity's
 * injector, then fetches a CompanyViewModel and assigns it to the activity, pulling both values
 * from the providers only at the time of the call.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.CompanyViewModel;
import com.eldavel.util.IntentFactory;

public final class CompanyClaimListActivity_MembersInjector implements MembersInjector<CompanyClaimListActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<CompanyViewModel> companyViewModelProvider;

  /**
   * Only stores the providers; none is called here.
   */
  public CompanyClaimListActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<CompanyViewModel> companyViewModelProvider) {
    super();
    this.intentFactoryProvider = intentFactoryProvider;
    this.companyViewModelProvider = companyViewModelProvider;
  }

  public static MembersInjector<CompanyClaimListActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<CompanyViewModel> companyViewModelProvider) {
    return new CompanyClaimListActivity_MembersInjector(intentFactoryProvider, companyViewModelProvider);
  }

  @Override
  public void injectMembers(CompanyClaimListActivity instance) {
    // Written through BaseActivity_MembersInjector rather than a setter of this class.
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());

    injectCompanyViewModel(instance, companyViewModelProvider.get());
  }

  /**
   * Direct field write with no null check.
   */
  public static void injectCompanyViewModel(CompanyClaimListActivity instance,
      CompanyViewModel companyViewModel) {
    instance.companyViewModel = companyViewModel;
  }
}
