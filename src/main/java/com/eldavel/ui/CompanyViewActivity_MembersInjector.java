/*
 * Fills three dependency fields of a CompanyViewActivity from providers captured at construction.
 * injectMembers passes the IntentFactory to the base activity's injector, then assigns a
 * CompanyViewModel and a PreferenceProvider with this class's static setters. Each provider is
 * called once per injection, and only then, never in the constructor.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.CompanyViewModel;
import com.eldavel.util.IntentFactory;

public final class CompanyViewActivity_MembersInjector implements MembersInjector<CompanyViewActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<CompanyViewModel> companyViewModelProvider;

  /**
   * A Provider of PreferenceProvider; get() returns the PreferenceProvider stored on the activity.
   */
  private final Provider<PreferenceProvider> preferenceProvider;

  /**
   * Only stores the providers; no values are fetched here.
   */
  public CompanyViewActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<CompanyViewModel> companyViewModelProvider, Provider<PreferenceProvider> preferenceProvider) {
    super();
    this.intentFactoryProvider = intentFactoryProvider;
    this.companyViewModelProvider = companyViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<CompanyViewActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<CompanyViewModel> companyViewModelProvider, Provider<PreferenceProvider> preferenceProvider) {
    return new CompanyViewActivity_MembersInjector(intentFactoryProvider, companyViewModelProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(CompanyViewActivity instance) {
    // Set through BaseActivity_MembersInjector rather than a setter here.
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());

    injectCompanyViewModel(instance, companyViewModelProvider.get());

    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  public static void injectCompanyViewModel(CompanyViewActivity instance,
      CompanyViewModel companyViewModel) {
    instance.companyViewModel = companyViewModel;
  }

  /**
   * Direct field write with no null check.
   */
  public static void injectPreferenceProvider(CompanyViewActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}
