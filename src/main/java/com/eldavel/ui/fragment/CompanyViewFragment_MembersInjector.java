/*
 * Fills a CompanyViewFragment's companyViewModel, intentFactory and preferenceProvider fields from
 * three Providers stored by the constructor. Each injectMembers call calls get() on every Provider
 * once and passes the value to the matching static setter. The setters can also be called alone to
 * set one field with a chosen value.
 */
package com.eldavel.ui.fragment;

import Ma.MembersInjector;
import ob.Provider;

import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.CompanyViewModel;
import com.eldavel.util.IntentFactory;

public final class CompanyViewFragment_MembersInjector implements MembersInjector<CompanyViewFragment> {
  private final Provider<CompanyViewModel> companyViewModelProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  public CompanyViewFragment_MembersInjector(Provider<CompanyViewModel> companyViewModelProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    this.companyViewModelProvider = companyViewModelProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * A static factory that only forwards to the constructor. It returns the MembersInjector
   * interface type, so callers need not name this class.
   */
  public static MembersInjector<CompanyViewFragment> create(
      Provider<CompanyViewModel> companyViewModelProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    return new CompanyViewFragment_MembersInjector(companyViewModelProvider, intentFactoryProvider, preferenceProvider);
  }

  public static void injectCompanyViewModel(CompanyViewFragment instance,
      CompanyViewModel companyViewModel) {
    instance.companyViewModel = companyViewModel;
  }

  public static void injectIntentFactory(CompanyViewFragment instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectPreferenceProvider(CompanyViewFragment instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  @Override
  public void injectMembers(CompanyViewFragment instance) {
    // The view model is set first here, unlike in CompanyFragment's injector. The order matters
    // only if a get() throws, which leaves the later fields unchanged.
    injectCompanyViewModel(instance, companyViewModelProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }
}
