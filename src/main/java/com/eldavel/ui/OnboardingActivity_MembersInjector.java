/*
 * Fills the dependency fields of an OnboardingActivity in a fixed order. The intent factory is set
 * first, through the shared Compose base-activity helper, and the user view model second, through
 * this class's own static setter. Each field is fed by its own provider, which is read once per
 * injectMembers call.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.presentation.UserViewModel;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<UserViewModel> userViewModelProvider;

  public OnboardingActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<UserViewModel> userViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.userViewModelProvider = userViewModelProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<UserViewModel> userViewModelProvider) {
    return new OnboardingActivity_MembersInjector(intentFactoryProvider, userViewModelProvider);
  }

  /**
   * Calls get() on each provider at injection time, not at construction, so every call of
   * injectMembers asks the providers again; the base-class field is always set before the subclass
   * field.
   */
  @Override
  public void injectMembers(OnboardingActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectUserViewModel(instance, userViewModelProvider.get());
  }

  /**
   * Public and static, so the field can be set without an injector object. It stores the value
   * exactly as given, null included.
   */
  public static void injectUserViewModel(OnboardingActivity instance,
      UserViewModel userViewModel) {
    instance.userViewModel = userViewModel;
  }
}
