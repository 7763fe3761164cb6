/*
 * Fills a CreateReportActivity with an intent factory, a dagger.android dispatching injector, a
 * report view model and a preference store, each taken from its own provider. injectMembers
 * delegates the intent factory to the base-activity injector and then runs three static setters in
 * declaration order. With the dispatching injector, the activity itself can drive dagger.android
 * injection of other objects it hosts. The setters write fields directly and may be called without
 * an injector instance.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class CreateReportActivity_MembersInjector implements MembersInjector<CreateReportActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  /**
   * Supplies a DispatchingAndroidInjector keyed on Object, which looks up an injector factory by
   * the runtime class of whatever it is asked to inject.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  public CreateReportActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * Distinct generic types on the four providers mean a wrong argument order does not compile.
   */
  public static MembersInjector<CreateReportActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    return new CreateReportActivity_MembersInjector(intentFactoryProvider, dispatchingAndroidInjectorProvider, reportViewModelProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(CreateReportActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  /**
   * Stores the dispatching injector as given; no null check or wrapping is applied.
   */
  public static void injectDispatchingAndroidInjector(CreateReportActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectReportViewModel(CreateReportActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  /**
   * Assigns the object returned by the preference provider, not the provider, to the activity
   * field.
   */
  public static void injectPreferenceProvider(CreateReportActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}
