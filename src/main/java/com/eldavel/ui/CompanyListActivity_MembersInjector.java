/*
 * Fills three dependency fields of a CompanyListActivity from providers captured at construction.
 * injectMembers hands the IntentFactory to the base activity's injector, then assigns a
 * CompanyViewModel and a PreferenceProvider through this class's static setters. All values are
 * pulled from the providers only when injection runs, one call each.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.CompanyViewModel;
import com.eldavel.util.IntentFactory;

public final class CompanyListActivity_MembersInjector implements MembersInjector<CompanyListActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<CompanyViewModel> companyViewModelProvider;

  /**
   * A Provider of PreferenceProvider, despite the name; get() yields the PreferenceProvider
   * itself.
   */
  private final Provider<PreferenceProvider> preferenceProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers.
   */
  public CompanyListActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<CompanyViewModel> companyViewModelProvider, Provider<PreferenceProvider> preferenceProvider) {
    super();
    this.intentFactoryProvider = intentFactoryProvider;
    this.companyViewModelProvider = companyViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<CompanyListActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<CompanyViewModel> companyViewModelProvider, Provider<PreferenceProvider> preferenceProvider) {
    return new CompanyListActivity_MembersInjector(intentFactoryProvider, companyViewModelProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(CompanyListActivity instance) {
    // Set through BaseActivity_MembersInjector rather than here.
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());

    injectCompanyViewModel(instance, companyViewModelProvider.get());

    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  public static void injectCompanyViewModel(CompanyListActivity instance,
      CompanyViewModel companyViewModel) {
    instance.companyViewModel = companyViewModel;
  }

  /**
   * Direct field write with no null check.
   */
  public static void injectPreferenceProvider(CompanyListActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}
