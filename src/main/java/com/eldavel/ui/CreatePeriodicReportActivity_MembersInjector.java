/*
 * Supplies a CreatePeriodicReportActivity with its intent factory, a periodic view model, a
 * preference store and a report view model, each pulled from its own Dagger provider.
 * injectMembers first delegates the intent factory to the shared base-activity injector and then
 * calls the three static setters. The setters assign activity fields directly and can also be
 * called alone, without an instance of this class. The providers are held for the injector's
 * lifetime, so every injection asks them for values again.
 */
package com.eldavel.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.PeriodicViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class CreatePeriodicReportActivity_MembersInjector implements MembersInjector<CreatePeriodicReportActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<PeriodicViewModel> periodicViewModelProvider;

  /**
   * Holds a provider that yields a PreferenceProvider, not the PreferenceProvider itself; get() is
   * what produces the object stored on the activity.
   */
  private final Provider<PreferenceProvider> preferenceProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  public CreatePeriodicReportActivity_MembersInjector(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PeriodicViewModel> periodicViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider,
      Provider<ReportViewModel> reportViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.periodicViewModelProvider = periodicViewModelProvider;
    this.preferenceProvider = preferenceProvider;
    this.reportViewModelProvider = reportViewModelProvider;
  }

  /**
   * The four providers have distinct generic types, so passing them in the wrong order fails to
   * compile rather than silently swapping fields.
   */
  public static MembersInjector<CreatePeriodicReportActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PeriodicViewModel> periodicViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider,
      Provider<ReportViewModel> reportViewModelProvider) {
    return new CreatePeriodicReportActivity_MembersInjector(intentFactoryProvider, periodicViewModelProvider, preferenceProvider, reportViewModelProvider);
  }

  @Override
  public void injectMembers(CreatePeriodicReportActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectPeriodicViewModel(instance, periodicViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
  }

  /**
   * The static setters write package-visible fields of the activity and perform no validation, so
   * a null argument is stored as-is.
   */
  public static void injectPeriodicViewModel(CreatePeriodicReportActivity instance,
      PeriodicViewModel periodicViewModel) {
    instance.periodicViewModel = periodicViewModel;
  }

  public static void injectPreferenceProvider(CreatePeriodicReportActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectReportViewModel(CreatePeriodicReportActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }
}
