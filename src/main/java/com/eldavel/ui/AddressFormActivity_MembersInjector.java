/*
 * Fills the dependency fields of an AddressFormActivity from two providers captured at
 * construction. injectMembers fetches an IntentFactory for the base activity's injector, then a
 * CompanyViewModel that it stores on the activity; values are pulled from the providers only when
 * injection runs, not when this object is built.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.CompanyViewModel;
import com.eldavel.util.IntentFactory;

public final class AddressFormActivity_MembersInjector implements MembersInjector<AddressFormActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<CompanyViewModel> companyViewModelProvider;

  /**
   * Only stores the providers; nothing is fetched here.
   */
  public AddressFormActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<CompanyViewModel> companyViewModelProvider) {
    super();
    this.intentFactoryProvider = intentFactoryProvider;
    this.companyViewModelProvider = companyViewModelProvider;
  }

  public static MembersInjector<AddressFormActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<CompanyViewModel> companyViewModelProvider) {
    return new AddressFormActivity_MembersInjector(intentFactoryProvider, companyViewModelProvider);
  }

  @Override
  public void injectMembers(AddressFormActivity instance) {
    // Set through BaseActivity_MembersInjector, not a setter of this class.
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());

    injectCompanyViewModel(instance, companyViewModelProvider.get());
  }

  /**
   * Direct field write with no null check.
   */
  public static void injectCompanyViewModel(AddressFormActivity instance,
      CompanyViewModel companyViewModel) {
    instance.companyViewModel = companyViewModel;
  }
}
