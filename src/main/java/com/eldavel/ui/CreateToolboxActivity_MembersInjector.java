/*
 * Injects a CreateToolboxActivity with an intent factory and a ToolboxViewModel, pulled from
 * Dagger providers at injection time. injectMembers passes the intent factory to the shared
 * base-activity injector and then uses the static setter for the view model. create simply wraps
 * the constructor.
 */
package com.eldavel.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.ToolboxViewModel;
import com.eldavel.util.IntentFactory;

public final class CreateToolboxActivity_MembersInjector implements MembersInjector<CreateToolboxActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<ToolboxViewModel> toolboxViewModelProvider;

  public CreateToolboxActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<ToolboxViewModel> toolboxViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.toolboxViewModelProvider = toolboxViewModelProvider;
  }

  public static MembersInjector<CreateToolboxActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<ToolboxViewModel> toolboxViewModelProvider) {
    return new CreateToolboxActivity_MembersInjector(intentFactoryProvider, toolboxViewModelProvider);
  }

  @Override
  public void injectMembers(CreateToolboxActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectToolboxViewModel(instance, toolboxViewModelProvider.get());
  }

  /**
   * Writes the field directly with no validation, overwriting any previous value.
   */
  public static void injectToolboxViewModel(CreateToolboxActivity instance,
      ToolboxViewModel toolboxViewModel) {
    instance.toolboxViewModel = toolboxViewModel;
  }
}
