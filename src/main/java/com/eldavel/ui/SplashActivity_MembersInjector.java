/*
 * Sets the two fields of a SplashActivity, preferenceProvider and intentFactory, from sources
 * captured at construction. Unlike the other activity injectors here, it calls no base-class
 * injector and writes intentFactory with its own static helper.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.db.PreferenceProvider;
import com.eldavel.util.IntentFactory;

public final class SplashActivity_MembersInjector implements a_2<SplashActivity> {
  private final ob.a_2<PreferenceProvider> preferenceProvider;

  private final ob.a_2<IntentFactory> intentFactoryProvider;

  public SplashActivity_MembersInjector(ob.a_2<PreferenceProvider> preferenceProvider,
      ob.a_2<IntentFactory> intentFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  public static a_2<SplashActivity> create(ob.a_2<PreferenceProvider> preferenceProvider,
      ob.a_2<IntentFactory> intentFactoryProvider) {
    return new SplashActivity_MembersInjector(preferenceProvider, intentFactoryProvider);
  }

  public static void injectIntentFactory(SplashActivity instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectPreferenceProvider(SplashActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Preferences are fetched and assigned before the IntentFactory. A null instance fails here
    // with a NullPointerException, after preferenceProvider.get() has already run.
    injectPreferenceProvider(instance, preferenceProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
  }
}
