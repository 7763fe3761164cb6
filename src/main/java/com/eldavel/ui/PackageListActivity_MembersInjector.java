/*
 * Supplies a PackageListActivity with its intent factory, company view model and preference
 * provider. The constructor and create only store the three providers, and nothing is fetched
 * until injectMembers. That method reads each provider once and hands the value to a setter,
 * calling the base-activity helper first.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.CompanyViewModel;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class PackageListActivity_MembersInjector implements MembersInjector<PackageListActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<CompanyViewModel> companyViewModelProvider;

  /**
   * This field holds a Provider of PreferenceProvider, not the PreferenceProvider itself. The
   * activity's field of the same name receives the result of get().
   */
  private final Provider<PreferenceProvider> preferenceProvider;

  public PackageListActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<CompanyViewModel> companyViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.companyViewModelProvider = companyViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<PackageListActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<CompanyViewModel> companyViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    return new PackageListActivity_MembersInjector(intentFactoryProvider, companyViewModelProvider, preferenceProvider);
  }

  /**
   * Each call makes three get() calls, one per provider, in this order: intent factory, company
   * view model, preference provider.
   */
  @Override
  public void injectMembers(PackageListActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectCompanyViewModel(instance, companyViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  public static void injectCompanyViewModel(PackageListActivity instance,
      CompanyViewModel companyViewModel) {
    instance.companyViewModel = companyViewModel;
  }

  /**
   * Public and static, so callers can set this single field without building an injector.
   */
  public static void injectPreferenceProvider(PackageListActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}
