/*
 * Sets a WarningSearchActivity's fields from three providers. The constructor and create only keep
 * them. Each injectMembers call reads each provider once: the intent factory goes through the base
 * compose activity's injector, then the dispatching injector and the warning view model are
 * assigned through static setters.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import Na.DispatchingAndroidInjector;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.presentation.WarningViewModel;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class WarningSearchActivity_MembersInjector implements MembersInjector<WarningSearchActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  /**
   * The Object type argument is carried through to the activity, so its field must be declared
   * with the same type for the assignment to compile.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<WarningViewModel> warningViewModelProvider;

  public WarningSearchActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<WarningViewModel> warningViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.warningViewModelProvider = warningViewModelProvider;
  }

  public static MembersInjector<WarningSearchActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<WarningViewModel> warningViewModelProvider) {
    return new WarningSearchActivity_MembersInjector(intentFactoryProvider, dispatchingAndroidInjectorProvider, warningViewModelProvider);
  }

  @Override
  public void injectMembers(WarningSearchActivity instance) {
    // Base-class field first, then the dispatching injector, then the view model; the setters do
    // not depend on one another.
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectWarningViewModel(instance, warningViewModelProvider.get());
  }

  public static void injectDispatchingAndroidInjector(WarningSearchActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  /**
   * A plain field write; a null from the provider would be stored as null.
   */
  public static void injectWarningViewModel(WarningSearchActivity instance,
      WarningViewModel warningViewModel) {
    instance.warningViewModel = warningViewModel;
  }
}
