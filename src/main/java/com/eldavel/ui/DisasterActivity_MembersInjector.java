/*
 * Fills the dependency fields of an existing DisasterActivity from four holders kept since
 * construction. injectMembers sets the intent factory through BaseComposeActivity_MembersInjector
 * first. It then sets the dispatching Android injector, the view model and the preference provider
 * through this class's static setters. No state is held beyond the four holders, so one injector
 * serves any number of activities.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import ob.a_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.DisasterViewModel;
import com.eldavel.util.IntentFactory;

public final class DisasterActivity_MembersInjector implements MembersInjector<DisasterActivity> {
  private final a_2<IntentFactory> intentFactoryProvider;

  private final a_2<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final a_2<DisasterViewModel> viewModelProvider;

  private final a_2<PreferenceProvider> preferenceProvider;

  public DisasterActivity_MembersInjector(a_2<IntentFactory> intentFactoryProvider,
      a_2<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      a_2<DisasterViewModel> viewModelProvider, a_2<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * Passes the holders on in the constructor's order. Each has a distinct type argument, so a swap
   * is a compile error.
   */
  public static MembersInjector<DisasterActivity> create(a_2<IntentFactory> intentFactoryProvider,
      a_2<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      a_2<DisasterViewModel> viewModelProvider, a_2<PreferenceProvider> preferenceProvider) {
    return new DisasterActivity_MembersInjector(intentFactoryProvider, dispatchingAndroidInjectorProvider, viewModelProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(DisasterActivity instance) {
    // If a holder's get() throws, the fields after it are left unset, while those before it keep
    // their new values.
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  public static void injectDispatchingAndroidInjector(DisasterActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectViewModel(DisasterActivity instance, DisasterViewModel viewModel) {
    // Assigns directly with no check, so a null from the holder is stored as null.
    instance.viewModel = viewModel;
  }

  public static void injectPreferenceProvider(DisasterActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}
