/*
 * Gives a CreateWarningSiteActivity its intent factory, report view model and preference store
 * from Dagger providers. injectMembers delegates the intent factory to the base-activity injector
 * and then calls the two static setters, which assign package-visible activity fields. The static
 * setters can also be used on their own, without this injector.
 */
package com.eldavel.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class CreateWarningSiteActivity_MembersInjector implements MembersInjector<CreateWarningSiteActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  /**
   * Hands out PreferenceProvider objects; the activity receives the result of get(), never this
   * provider.
   */
  private final Provider<PreferenceProvider> preferenceProvider;

  public CreateWarningSiteActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<CreateWarningSiteActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    return new CreateWarningSiteActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(CreateWarningSiteActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  /**
   * Assigns the report view model directly; a null value is stored without complaint.
   */
  public static void injectReportViewModel(CreateWarningSiteActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  /**
   * Same direct assignment for the preference store, replacing any earlier value.
   */
  public static void injectPreferenceProvider(CreateWarningSiteActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}
