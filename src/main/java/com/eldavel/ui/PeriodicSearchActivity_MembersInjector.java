/*
 * Sets three fields on a PeriodicSearchActivity. The intent factory goes in through the Compose
 * base-activity helper, then a DispatchingAndroidInjector for androidx Fragment, then a
 * PeriodicSearchViewModel. Here the fragment injector is assigned before the view model, following
 * the order in which the providers are declared and passed to the constructor.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import Na.DispatchingAndroidInjector;

import androidx.fragment.app.Fragment;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.presentation.PeriodicSearchViewModel;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class PeriodicSearchActivity_MembersInjector implements MembersInjector<PeriodicSearchActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  /**
   * Supplies a PeriodicSearchViewModel, which is stored in the activity's reportViewModel field.
   */
  private final Provider<PeriodicSearchViewModel> reportViewModelProvider;

  public PeriodicSearchActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<PeriodicSearchViewModel> reportViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.reportViewModelProvider = reportViewModelProvider;
  }

  /**
   * The argument order differs from the report-screen factory: fragment injector second, view
   * model third. Swapping them fails to compile, because the provider types differ.
   */
  public static MembersInjector<PeriodicSearchActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<PeriodicSearchViewModel> reportViewModelProvider) {
    return new PeriodicSearchActivity_MembersInjector(intentFactoryProvider, dispatchingAndroidInjectorProvider, reportViewModelProvider);
  }

  /**
   * Makes three get() calls per run. If the view-model provider fails, the intent factory and
   * fragment injector are already assigned.
   */
  @Override
  public void injectMembers(PeriodicSearchActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
  }

  public static void injectDispatchingAndroidInjector(PeriodicSearchActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectReportViewModel(PeriodicSearchActivity instance,
      PeriodicSearchViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }
}
