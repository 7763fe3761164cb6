/*
 * Injects a ToolboxDetailActivity with an IntentFactory via BaseComposeActivity_MembersInjector, a
 * ToolboxViewModel, and a c_2<Object> value stored in dispatchingAndroidInjector. All three come
 * from ob.a_2 sources captured at construction and are read with get() inside injectMembers, in
 * that order.
 */
package com.eldavel.ui;

import Ma.a_2;

import Na.c_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.presentation.ToolboxViewModel;
import com.eldavel.util.IntentFactory;

public final class ToolboxDetailActivity_MembersInjector implements a_2<ToolboxDetailActivity> {
  private final ob.a_2<IntentFactory> intentFactoryProvider;

  private final ob.a_2<ToolboxViewModel> toolboxViewModelProvider;

  /**
   * The wrapped type is itself generic, so this source's get() yields a c_2<Object>. The Na.c_2
   * import serves this field and the matching parameters of the constructor, create and
   * injectDispatchingAndroidInjector.
   */
  private final ob.a_2<c_2<Object>> dispatchingAndroidInjectorProvider;

  public ToolboxDetailActivity_MembersInjector(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<ToolboxViewModel> toolboxViewModelProvider,
      ob.a_2<c_2<Object>> dispatchingAndroidInjectorProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.toolboxViewModelProvider = toolboxViewModelProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static a_2<ToolboxDetailActivity> create(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<ToolboxViewModel> toolboxViewModelProvider,
      ob.a_2<c_2<Object>> dispatchingAndroidInjectorProvider) {
    return new ToolboxDetailActivity_MembersInjector(intentFactoryProvider, toolboxViewModelProvider, dispatchingAndroidInjectorProvider);
  }

  public static void injectDispatchingAndroidInjector(ToolboxDetailActivity instance,
      c_2<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectToolboxViewModel(ToolboxDetailActivity instance,
      ToolboxViewModel toolboxViewModel) {
    instance.toolboxViewModel = toolboxViewModel;
  }

  @Override
  public void injectMembers(ToolboxDetailActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectToolboxViewModel(instance, toolboxViewModelProvider.get());
    // This is set last, after the view model. If this get() throws, intentFactory and
    // toolboxViewModel are already written and dispatchingAndroidInjector keeps its prior value.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }
}
