/*
 * Fills the injectable fields of a CreateMaterialOrderActivity from Dagger providers.
 * injectMembers asks each provider for a value at the moment of injection. It hands the intent
 * factory to the base-activity injector and then assigns the view model field directly. The static
 * create factory and the static inject method let other generated code reuse these same
 * assignments.
 */
package com.eldavel.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.MaterialOrderViewModel;
import com.eldavel.util.IntentFactory;

public final class CreateMaterialOrderActivity_MembersInjector implements MembersInjector<CreateMaterialOrderActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<MaterialOrderViewModel> materialOrderViewModelProvider;

  public CreateMaterialOrderActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<MaterialOrderViewModel> materialOrderViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.materialOrderViewModelProvider = materialOrderViewModelProvider;
  }

  public static MembersInjector<CreateMaterialOrderActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<MaterialOrderViewModel> materialOrderViewModelProvider) {
    return new CreateMaterialOrderActivity_MembersInjector(intentFactoryProvider, materialOrderViewModelProvider);
  }

  /**
   * Base-class fields are set before this activity's own field. Each get() call happens once per
   * injection, so whether two activities share one view model depends on the provider's scope.
   */
  @Override
  public void injectMembers(CreateMaterialOrderActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectMaterialOrderViewModel(instance, materialOrderViewModelProvider.get());
  }

  public static void injectMaterialOrderViewModel(
      CreateMaterialOrderActivity instance, MaterialOrderViewModel materialOrderViewModel) {
    // Assigns the field directly, so the field cannot be private in the activity. No null check is
    // made here.
    instance.materialOrderViewModel = materialOrderViewModel;
  }
}
