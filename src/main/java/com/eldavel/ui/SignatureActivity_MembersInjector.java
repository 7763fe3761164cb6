/*
 * Populates a SignatureActivity from three captured ob.a_2 sources, reading each with get() inside
 * injectMembers. The IntentFactory is set through BaseActivity_MembersInjector. userViewModel and
 * preferenceProvider are written directly by the two static helpers, which can also be called on
 * their own.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.UserViewModel;
import com.eldavel.util.IntentFactory;

public final class SignatureActivity_MembersInjector implements a_2<SignatureActivity> {
  private final ob.a_2<IntentFactory> intentFactoryProvider;

  private final ob.a_2<UserViewModel> userViewModelProvider;

  private final ob.a_2<PreferenceProvider> preferenceProvider;

  public SignatureActivity_MembersInjector(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<UserViewModel> userViewModelProvider,
      ob.a_2<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.userViewModelProvider = userViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static a_2<SignatureActivity> create(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<UserViewModel> userViewModelProvider,
      ob.a_2<PreferenceProvider> preferenceProvider) {
    // Does the same as the public constructor, but the declared return type exposes only the a_2
    // interface to callers.
    return new SignatureActivity_MembersInjector(intentFactoryProvider, userViewModelProvider, preferenceProvider);
  }

  public static void injectPreferenceProvider(SignatureActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectUserViewModel(SignatureActivity instance,
      UserViewModel userViewModel) {
    instance.userViewModel = userViewModel;
  }

  @Override
  public void injectMembers(SignatureActivity instance) {
    // The get() calls run top to bottom, so the sources are read in IntentFactory, UserViewModel,
    // PreferenceProvider order, and a throw stops the writes at that point.
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectUserViewModel(instance, userViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }
}
