/*
 * Injects a PeriodicMapViewActivity with an intent factory through the BaseActivity helper, then a
 * PeriodicViewModel and a PreferenceProvider. The constructor and create store three providers,
 * and injectMembers reads each one once, in that order.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.PeriodicViewModel;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class PeriodicMapViewActivity_MembersInjector implements MembersInjector<PeriodicMapViewActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  /**
   * Provides a PeriodicViewModel, which the activity stores in its reportViewModel field.
   */
  private final Provider<PeriodicViewModel> reportViewModelProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  public PeriodicMapViewActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<PeriodicViewModel> reportViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<PeriodicMapViewActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PeriodicViewModel> reportViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    return new PeriodicMapViewActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, preferenceProvider);
  }

  /**
   * Keeps no state apart from the stored providers, so one injector can serve many activities.
   * Each call performs three fresh get() calls.
   */
  @Override
  public void injectMembers(PeriodicMapViewActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  public static void injectReportViewModel(PeriodicMapViewActivity instance,
      PeriodicViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  /**
   * Plain field write; passing null leaves the activity's preferenceProvider field null.
   */
  public static void injectPreferenceProvider(PeriodicMapViewActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}
