/*
 * Sets a VehicleListActivity's fields from three providers kept by the constructor and create.
 * Each injectMembers call reads every provider once: the intent factory goes through the plain
 * base activity injector, then the company view model and the preference provider are assigned
 * through the static setters here. No dependency is built before injection.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.CompanyViewModel;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class VehicleListActivity_MembersInjector implements MembersInjector<VehicleListActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<CompanyViewModel> companyViewModelProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  public VehicleListActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<CompanyViewModel> companyViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.companyViewModelProvider = companyViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<VehicleListActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<CompanyViewModel> companyViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    return new VehicleListActivity_MembersInjector(intentFactoryProvider, companyViewModelProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(VehicleListActivity instance) {
    // The inherited field comes first, so the base-class part is set before the activity's own
    // fields.
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectCompanyViewModel(instance, companyViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  /**
   * Public and static, so this one field can be set without going through injectMembers; the value
   * is stored as given.
   */
  public static void injectCompanyViewModel(VehicleListActivity instance,
      CompanyViewModel companyViewModel) {
    instance.companyViewModel = companyViewModel;
  }

  public static void injectPreferenceProvider(VehicleListActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}
