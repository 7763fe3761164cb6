/*
 * Sets up a PeriodicContractorActivity. The constructor and create keep an intent-factory provider
 * and a PeriodicContractorViewModel provider. injectMembers pulls one value from each and stores
 * it on the activity, with the intent factory going through the Compose base-activity helper.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.presentation.PeriodicContractorViewModel;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class PeriodicContractorActivity_MembersInjector implements MembersInjector<PeriodicContractorActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<PeriodicContractorViewModel> viewModelProvider;

  public PeriodicContractorActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<PeriodicContractorViewModel> viewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PeriodicContractorActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PeriodicContractorViewModel> viewModelProvider) {
    return new PeriodicContractorActivity_MembersInjector(intentFactoryProvider, viewModelProvider);
  }

  /**
   * Reads the providers each time it runs. Injecting the same activity twice may therefore store
   * different instances if the providers hand out new ones.
   */
  @Override
  public void injectMembers(PeriodicContractorActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes straight to the activity's viewModel field, which therefore cannot be private.
   */
  public static void injectViewModel(PeriodicContractorActivity instance,
      PeriodicContractorViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
