/*
 * Sets the fields of a TrackingRouteActivity from five stored providers. create is a static
 * factory with the same argument order as the constructor, and both only keep the providers.
 * injectMembers calls get on each provider once per call, in this order: intent factory through
 * the base compose activity's injector, then the dispatching injector, route view model, report
 * view model and preference provider through the static setters. Each setter writes one field
 * directly, so the activity's fields must be visible from this package.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import Na.DispatchingAndroidInjector;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.presentation.TrackingRouteViewModel;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class TrackingRouteActivity_MembersInjector implements MembersInjector<TrackingRouteActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  /**
   * The Object type argument is kept all the way through, so the activity's field must be declared
   * as DispatchingAndroidInjector<Object> for the assignment to compile.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<TrackingRouteViewModel> viewModelProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  public TrackingRouteActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<TrackingRouteViewModel> viewModelProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<TrackingRouteActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<TrackingRouteViewModel> viewModelProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    return new TrackingRouteActivity_MembersInjector(intentFactoryProvider, dispatchingAndroidInjectorProvider, viewModelProvider, reportViewModelProvider, preferenceProvider);
  }

  /**
   * get runs again on every call, so injecting the same activity twice replaces all five fields
   * with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(TrackingRouteActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    // Two view models come from separate providers, so the route view model and the report view
    // model are independent fields and need not share state.
    injectViewModel(instance, viewModelProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  public static void injectDispatchingAndroidInjector(TrackingRouteActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectViewModel(TrackingRouteActivity instance,
      TrackingRouteViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectReportViewModel(TrackingRouteActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  /**
   * Assigns the provided value unchanged; a null from the provider would be stored as null.
   */
  public static void injectPreferenceProvider(TrackingRouteActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}
