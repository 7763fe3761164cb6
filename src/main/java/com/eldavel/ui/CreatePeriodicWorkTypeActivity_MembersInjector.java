/*
 * Injects a CreatePeriodicWorkTypeActivity with an intent factory and a
 * CreatePeriodicWorkTypeViewModel obtained from Dagger providers. injectMembers routes the intent
 * factory through the base-activity injector, then stores the view model via the static setter.
 * create is a plain factory for the same constructor.
 */
package com.eldavel.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.CreatePeriodicWorkTypeViewModel;
import com.eldavel.util.IntentFactory;

public final class CreatePeriodicWorkTypeActivity_MembersInjector implements MembersInjector<CreatePeriodicWorkTypeActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  /**
   * The generic field name stands for the CreatePeriodicWorkTypeViewModel provider, the only view
   * model this activity receives.
   */
  private final Provider<CreatePeriodicWorkTypeViewModel> viewModelProvider;

  public CreatePeriodicWorkTypeActivity_MembersInjector(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<CreatePeriodicWorkTypeViewModel> viewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CreatePeriodicWorkTypeActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<CreatePeriodicWorkTypeViewModel> viewModelProvider) {
    return new CreatePeriodicWorkTypeActivity_MembersInjector(intentFactoryProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CreatePeriodicWorkTypeActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the activity's viewModel field without checks, replacing any earlier value if injection
   * runs twice.
   */
  public static void injectViewModel(CreatePeriodicWorkTypeActivity instance,
      CreatePeriodicWorkTypeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
