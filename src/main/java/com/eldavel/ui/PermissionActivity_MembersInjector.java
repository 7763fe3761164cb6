/*
 * Gives a PermissionActivity its two dependencies: the intent factory, through the BaseActivity
 * helper, and a PreferenceProvider. No view model is involved. Both providers are stored at
 * construction, and each is read once when injectMembers runs.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class PermissionActivity_MembersInjector implements MembersInjector<PermissionActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  public PermissionActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<PermissionActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    return new PermissionActivity_MembersInjector(intentFactoryProvider, preferenceProvider);
  }

  /**
   * The intent factory is set first, so if the preference provider fails, the activity still holds
   * its intent factory.
   */
  @Override
  public void injectMembers(PermissionActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  /**
   * Plain assignment. It is public and static, so it can be called without an injector object.
   */
  public static void injectPreferenceProvider(PermissionActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}
