/*
 * Fills the dependency fields of an AddBankAccountActivity from two providers captured at
 * construction. injectMembers fetches an IntentFactory and hands it to the base activity's
 * injector, then fetches a CompanyViewModel and stores it on the activity; both values come from
 * the providers at the time of the call.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.CompanyViewModel;
import com.eldavel.util.IntentFactory;

public final class AddBankAccountActivity_MembersInjector implements MembersInjector<AddBankAccountActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<CompanyViewModel> companyViewModelProvider;

  /**
   * Only stores the providers; they are first called in injectMembers.
   */
  public AddBankAccountActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<CompanyViewModel> companyViewModelProvider) {
    super();
    this.intentFactoryProvider = intentFactoryProvider;
    this.companyViewModelProvider = companyViewModelProvider;
  }

  public static MembersInjector<AddBankAccountActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<CompanyViewModel> companyViewModelProvider) {
    return new AddBankAccountActivity_MembersInjector(intentFactoryProvider, companyViewModelProvider);
  }

  @Override
  public void injectMembers(AddBankAccountActivity instance) {
    // Written through BaseActivity_MembersInjector rather than a setter here.
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());

    injectCompanyViewModel(instance, companyViewModelProvider.get());
  }

  /**
   * Direct field write, no null check.
   */
  public static void injectCompanyViewModel(AddBankAccountActivity instance,
      CompanyViewModel companyViewModel) {
    instance.companyViewModel = companyViewModel;
  }
}
