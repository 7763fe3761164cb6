/*
 * Injects a PeriodicChangeHistoryActivity with two values. The intent factory is set through the
 * Compose base-activity helper, and a PeriodicChangeHistoryViewModel is set here. Both providers
 * are held from construction and read only inside injectMembers.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.presentation.PeriodicChangeHistoryViewModel;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class PeriodicChangeHistoryActivity_MembersInjector implements MembersInjector<PeriodicChangeHistoryActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<PeriodicChangeHistoryViewModel> viewModelProvider;

  public PeriodicChangeHistoryActivity_MembersInjector(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PeriodicChangeHistoryViewModel> viewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PeriodicChangeHistoryActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PeriodicChangeHistoryViewModel> viewModelProvider) {
    return new PeriodicChangeHistoryActivity_MembersInjector(intentFactoryProvider, viewModelProvider);
  }

  /**
   * The base field is assigned before the view model, the same base-first order every injector in
   * this package follows.
   */
  @Override
  public void injectMembers(PeriodicChangeHistoryActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Overwrites viewModel unconditionally, so any earlier value is lost.
   */
  public static void injectViewModel(PeriodicChangeHistoryActivity instance,
      PeriodicChangeHistoryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
