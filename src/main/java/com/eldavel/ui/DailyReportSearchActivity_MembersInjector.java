/*
 * Injects a DailyReportSearchActivity with an intent factory, a dagger.android dispatching
 * injector and a report view model. injectMembers sends the intent factory through the shared
 * base-activity injector, then sets the dispatching injector and the view model via static
 * setters. Having a DispatchingAndroidInjector lets the activity hand injection on to objects it
 * hosts, keyed by their class. The three providers are retained and asked for fresh values on each
 * call.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class DailyReportSearchActivity_MembersInjector implements MembersInjector<DailyReportSearchActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  /**
   * Provides the Object-keyed dispatching injector; its type differs from the other providers, so
   * argument mix-ups in create fail to compile.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  public DailyReportSearchActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ReportViewModel> reportViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.reportViewModelProvider = reportViewModelProvider;
  }

  public static MembersInjector<DailyReportSearchActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ReportViewModel> reportViewModelProvider) {
    return new DailyReportSearchActivity_MembersInjector(intentFactoryProvider, dispatchingAndroidInjectorProvider, reportViewModelProvider);
  }

  @Override
  public void injectMembers(DailyReportSearchActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
  }

  /**
   * Stores the injector without checks; the activity sees whatever instance the provider returned.
   */
  public static void injectDispatchingAndroidInjector(DailyReportSearchActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  /**
   * Direct assignment of the report view model to the package-visible field.
   */
  public static void injectReportViewModel(DailyReportSearchActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }
}
