/*
 * Fills a WebActivity's intent factory and preferences under Dagger's MembersInjector contract;
 * injectMembers calls get() on each stored a_2 and casts the result before assigning it.
 */
package com.eldavel.ui;

import dagger.MembersInjector;
import ob.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.util.IntentFactory;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final a_2 intentFactoryProvider;

  private final a_2 preferencesProvider;

  public WebActivity_MembersInjector(a_2 intentFactoryProvider,
      a_2 preferencesProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<WebActivity> create(
      a_2 intentFactoryProvider,
      a_2 preferencesProvider) {
    return new WebActivity_MembersInjector(intentFactoryProvider, preferencesProvider);
  }

  /**
   * The parameter type is PreferenceProvider, while the activity field is named preferences; null
   * is stored as given.
   */
  public static void injectPreferences(WebActivity instance,
      PreferenceProvider preferences) {
    instance.preferences = preferences;
  }

  /**
   * The base-class setter runs first, so a wrong-typed intent factory value fails before
   * preferences is touched.
   */
  public void injectMembers(WebActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
    injectPreferences(instance, (PreferenceProvider) preferencesProvider.get());
  }
}
