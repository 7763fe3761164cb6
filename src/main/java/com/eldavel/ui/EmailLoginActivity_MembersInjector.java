/*
 * Fills the injected fields of an existing EmailLoginActivity, taking a value from each of three
 * holders passed at construction. The intent factory is assigned via BaseActivity_MembersInjector,
 * then the user view model and the preference provider via the static setters below. Nothing else
 * is kept, so one injector can fill many activities.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import ob.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.UserViewModel;
import com.eldavel.util.IntentFactory;

public final class EmailLoginActivity_MembersInjector implements MembersInjector<EmailLoginActivity> {
  private final a_2<IntentFactory> intentFactoryProvider;

  private final a_2<UserViewModel> userViewModelProvider;

  private final a_2<PreferenceProvider> preferenceProvider;

  public EmailLoginActivity_MembersInjector(a_2<IntentFactory> intentFactoryProvider,
      a_2<UserViewModel> userViewModelProvider, a_2<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.userViewModelProvider = userViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<EmailLoginActivity> create(a_2<IntentFactory> intentFactoryProvider,
      a_2<UserViewModel> userViewModelProvider, a_2<PreferenceProvider> preferenceProvider) {
    return new EmailLoginActivity_MembersInjector(intentFactoryProvider, userViewModelProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(EmailLoginActivity instance) {
    // Each holder is read once per call. A holder that returns new objects gives each activity its
    // own, and one that returns the same object shares it between them.
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectUserViewModel(instance, userViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  public static void injectUserViewModel(EmailLoginActivity instance,
      UserViewModel userViewModel) {
    instance.userViewModel = userViewModel;
  }

  public static void injectPreferenceProvider(EmailLoginActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}
