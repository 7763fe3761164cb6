/*
 * Injects a PeriodicTaskViewActivity with its intent factory, through the non-Compose BaseActivity
 * helper, and with a PeriodicViewModel. Both providers are kept from construction and read once on
 * each injectMembers call.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.PeriodicViewModel;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class PeriodicTaskViewActivity_MembersInjector implements MembersInjector<PeriodicTaskViewActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<PeriodicViewModel> viewModelProvider;

  public PeriodicTaskViewActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<PeriodicViewModel> viewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PeriodicTaskViewActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PeriodicViewModel> viewModelProvider) {
    return new PeriodicTaskViewActivity_MembersInjector(intentFactoryProvider, viewModelProvider);
  }

  /**
   * Sets the base-class field first, then viewModel. Nothing is cached, so each call asks both
   * providers again.
   */
  @Override
  public void injectMembers(PeriodicTaskViewActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Unconditional write to the activity's viewModel field, replacing any earlier value.
   */
  public static void injectViewModel(PeriodicTaskViewActivity instance,
      PeriodicViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
