/*
 * Sets a VehicleFormActivity's intent factory and view model from two providers. injectMembers
 * reads each provider once per call and uses the plain base activity injector, not the compose
 * one, for the inherited field. The view model is typed as CompanyViewModel.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.CompanyViewModel;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class VehicleFormActivity_MembersInjector implements MembersInjector<VehicleFormActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<CompanyViewModel> viewModelProvider;

  public VehicleFormActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<CompanyViewModel> viewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<VehicleFormActivity> create(
      Provider<IntentFactory> intentFactoryProvider, Provider<CompanyViewModel> viewModelProvider) {
    return new VehicleFormActivity_MembersInjector(intentFactoryProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(VehicleFormActivity instance) {
    // The base-class field is set before the activity's own view model.
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Stores the provider's value directly, with no check.
   */
  public static void injectViewModel(VehicleFormActivity instance, CompanyViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
