/*
 * Injects a PeriodicFundAndProgramActivity, which uses the non-Compose BaseActivity helper for its
 * intent factory. A PeriodicViewModel goes into its viewModel field. Both providers are stored at
 * construction and read once per injectMembers call.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.PeriodicViewModel;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class PeriodicFundAndProgramActivity_MembersInjector implements MembersInjector<PeriodicFundAndProgramActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<PeriodicViewModel> viewModelProvider;

  public PeriodicFundAndProgramActivity_MembersInjector(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PeriodicViewModel> viewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PeriodicFundAndProgramActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PeriodicViewModel> viewModelProvider) {
    return new PeriodicFundAndProgramActivity_MembersInjector(intentFactoryProvider, viewModelProvider);
  }

  /**
   * Sets the base-class dependency first, then the activity's own. If the view-model provider
   * fails, the intent factory is still assigned.
   */
  @Override
  public void injectMembers(PeriodicFundAndProgramActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The map, report and task-view injectors take this same PeriodicViewModel type, each under its
   * own field name.
   */
  public static void injectViewModel(PeriodicFundAndProgramActivity instance,
      PeriodicViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
