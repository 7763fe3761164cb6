/*
 * Fills a ToolboxActivity with three values: an IntentFactory via
 * BaseComposeActivity_MembersInjector, then a ToolboxViewModel and a PreferenceProvider by direct
 * writes. The sources are captured once and read with get() on each injectMembers call.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.ToolboxViewModel;
import com.eldavel.util.IntentFactory;

public final class ToolboxActivity_MembersInjector implements a_2<ToolboxActivity> {
  private final ob.a_2<IntentFactory> intentFactoryProvider;

  private final ob.a_2<ToolboxViewModel> viewModelProvider;

  private final ob.a_2<PreferenceProvider> preferenceProvider;

  public ToolboxActivity_MembersInjector(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<ToolboxViewModel> viewModelProvider, ob.a_2<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * Takes three parameters in constructor order. create and the constructor are interchangeable;
   * create only narrows the result to the a_2 type.
   */
  public static a_2<ToolboxActivity> create(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<ToolboxViewModel> viewModelProvider, ob.a_2<PreferenceProvider> preferenceProvider) {
    return new ToolboxActivity_MembersInjector(intentFactoryProvider, viewModelProvider, preferenceProvider);
  }

  public static void injectPreferenceProvider(ToolboxActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectViewModel(ToolboxActivity instance, ToolboxViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(ToolboxActivity instance) {
    // The view model is written before preferences, so a failing preferenceProvider.get() leaves
    // intentFactory and viewModel assigned but preferenceProvider unchanged.
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }
}
