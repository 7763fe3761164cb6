/*
 * Injects a PeriodicWorkTypeActivity with the intent factory, through the Compose base-activity
 * helper, and with a PeriodicWorkTypeViewModel, through its own setter. create only wraps the two
 * providers, and the values are fetched in injectMembers.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.presentation.PeriodicWorkTypeViewModel;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class PeriodicWorkTypeActivity_MembersInjector implements MembersInjector<PeriodicWorkTypeActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<PeriodicWorkTypeViewModel> viewModelProvider;

  public PeriodicWorkTypeActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<PeriodicWorkTypeViewModel> viewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PeriodicWorkTypeActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PeriodicWorkTypeViewModel> viewModelProvider) {
    return new PeriodicWorkTypeActivity_MembersInjector(intentFactoryProvider, viewModelProvider);
  }

  /**
   * Makes one get() call per provider on each call, setting the base dependency first.
   */
  @Override
  public void injectMembers(PeriodicWorkTypeActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Public and static, so the view model can be set on its own; any previous value is replaced.
   */
  public static void injectViewModel(PeriodicWorkTypeActivity instance,
      PeriodicWorkTypeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
