/*
 * Injects a LoginActivity with six values taken with get() from stored ob.a_2 holders.
 * injectMembers gives the intent factory to BaseComposeActivity_MembersInjector. It then writes a
 * k_2 into credentialManager, the UserViewModel, the PreferenceProvider, a Q_2 into
 * credentialRequest and a c_2<Object> into dispatchingAndroidInjector. The holders are fixed at
 * construction, and create is the static way to build the same object.
 */
package com.eldavel.ui;

import Ma.a_2;

import Na.c_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.UserViewModel;
import com.eldavel.util.IntentFactory;

import m2.Q_2;
import m2.k_2;

public final class LoginActivity_MembersInjector implements a_2<LoginActivity> {
  private final ob.a_2<IntentFactory> intentFactoryProvider;

  private final ob.a_2<k_2> credentialManagerProvider;

  private final ob.a_2<UserViewModel> userViewModelProvider;

  private final ob.a_2<PreferenceProvider> preferenceProvider;

  /**
   * The k_2 and the Q_2 come from two separate holders, so the values written to credentialManager
   * and to credentialRequest are fetched independently on each injection.
   */
  private final ob.a_2<Q_2> credentialRequestProvider;

  private final ob.a_2<c_2<Object>> dispatchingAndroidInjectorProvider;

  /**
   * Parameters follow the field order, with UserViewModel, PreferenceProvider and Q_2 in third to
   * fifth place; create forwards them unchanged.
   */
  public LoginActivity_MembersInjector(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<k_2> credentialManagerProvider,
      ob.a_2<UserViewModel> userViewModelProvider,
      ob.a_2<PreferenceProvider> preferenceProvider, ob.a_2<Q_2> credentialRequestProvider,
      ob.a_2<c_2<Object>> dispatchingAndroidInjectorProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.credentialManagerProvider = credentialManagerProvider;
    this.userViewModelProvider = userViewModelProvider;
    this.preferenceProvider = preferenceProvider;
    this.credentialRequestProvider = credentialRequestProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static a_2<LoginActivity> create(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<k_2> credentialManagerProvider,
      ob.a_2<UserViewModel> userViewModelProvider,
      ob.a_2<PreferenceProvider> preferenceProvider, ob.a_2<Q_2> credentialRequestProvider,
      ob.a_2<c_2<Object>> dispatchingAndroidInjectorProvider) {
    return new LoginActivity_MembersInjector(intentFactoryProvider, credentialManagerProvider, userViewModelProvider, preferenceProvider, credentialRequestProvider, dispatchingAndroidInjectorProvider);
  }

  /**
   * Each call repeats all six get() calls, because this object keeps no values between injections.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectCredentialManager(instance, credentialManagerProvider.get());
    injectUserViewModel(instance, userViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
    injectCredentialRequest(instance, credentialRequestProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  /**
   * Like the other inject methods here, a plain assignment with no null check; the
   * credentialManager field must stay visible to this class.
   */
  public static void injectCredentialManager(LoginActivity instance, k_2 credentialManager) {
    instance.credentialManager = credentialManager;
  }

  public static void injectUserViewModel(LoginActivity instance, UserViewModel userViewModel) {
    instance.userViewModel = userViewModel;
  }

  public static void injectPreferenceProvider(LoginActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  /**
   * Sets credentialRequest independently of credentialManager; neither method reads the other's
   * field.
   */
  public static void injectCredentialRequest(LoginActivity instance, Q_2 credentialRequest) {
    instance.credentialRequest = credentialRequest;
  }

  public static void injectDispatchingAndroidInjector(LoginActivity instance,
      c_2<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
