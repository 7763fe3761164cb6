/*
 * Injects a CreateQuantityActivity with an intent factory, a report view model and a preference
 * store taken from Dagger providers. injectMembers sends the intent factory through the shared
 * base-activity injector, then calls the two static setters, which assign activity fields
 * directly. The providers are kept for the injector's lifetime and queried again on every
 * injection.
 */
package com.eldavel.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class CreateQuantityActivity_MembersInjector implements MembersInjector<CreateQuantityActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  /**
   * Yields PreferenceProvider objects; the provider itself is never stored on the activity, only
   * what its get() returns.
   */
  private final Provider<PreferenceProvider> preferenceProvider;

  public CreateQuantityActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<CreateQuantityActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    return new CreateQuantityActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(CreateQuantityActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  public static void injectReportViewModel(CreateQuantityActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  /**
   * Writes the package-visible field without checks, so null is accepted.
   */
  public static void injectPreferenceProvider(CreateQuantityActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}
