/*
 * Fills three fields of a CompanyFragment (intentFactory, companyViewModel and preferenceProvider)
 * from Providers held since construction. injectMembers takes one value from each Provider and
 * routes it through its static setter, in the order the fields are declared here. The static
 * setters assign directly, so the target fields must be visible to this package rather than
 * private.
 */
package com.eldavel.ui.fragment;

import Ma.MembersInjector;
import ob.Provider;

import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.CompanyViewModel;
import com.eldavel.util.IntentFactory;

public final class CompanyFragment_MembersInjector implements MembersInjector<CompanyFragment> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<CompanyViewModel> companyViewModelProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  /**
   * The argument order matches the field order. Each Provider has a different type argument, so
   * swapped arguments fail to compile.
   */
  public CompanyFragment_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<CompanyViewModel> companyViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.companyViewModelProvider = companyViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<CompanyFragment> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<CompanyViewModel> companyViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    return new CompanyFragment_MembersInjector(intentFactoryProvider, companyViewModelProvider, preferenceProvider);
  }

  public static void injectIntentFactory(CompanyFragment instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectCompanyViewModel(CompanyFragment instance,
      CompanyViewModel companyViewModel) {
    instance.companyViewModel = companyViewModel;
  }

  public static void injectPreferenceProvider(CompanyFragment instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  /**
   * If a get() throws, the fields set by earlier steps stay set and the later ones keep their
   * previous values.
   */
  @Override
  public void injectMembers(CompanyFragment instance) {
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectCompanyViewModel(instance, companyViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }
}
