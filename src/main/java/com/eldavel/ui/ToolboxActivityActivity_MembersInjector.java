/*
 * Sets the IntentFactory of a ToolboxActivityActivity through BaseComposeActivity_MembersInjector
 * rather than BaseActivity_MembersInjector, then writes its ToolboxViewModel directly. Both values
 * come from ob.a_2 sources read with get() in injectMembers.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.presentation.ToolboxViewModel;
import com.eldavel.util.IntentFactory;

public final class ToolboxActivityActivity_MembersInjector implements a_2<ToolboxActivityActivity> {
  private final ob.a_2<IntentFactory> intentFactoryProvider;

  /**
   * The generic name viewModelProvider maps to the field viewModel; ToolboxActivity's injector
   * repeats this shape and adds a preference source.
   */
  private final ob.a_2<ToolboxViewModel> viewModelProvider;

  public ToolboxActivityActivity_MembersInjector(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<ToolboxViewModel> viewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2<ToolboxActivityActivity> create(
      ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<ToolboxViewModel> viewModelProvider) {
    return new ToolboxActivityActivity_MembersInjector(intentFactoryProvider, viewModelProvider);
  }

  public static void injectViewModel(ToolboxActivityActivity instance, ToolboxViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(ToolboxActivityActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }
}
