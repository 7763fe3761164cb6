/*
 * Sets a LandingPageFragment's preferenceProvider field, the only field it fills, from a single
 * Provider whose get() runs once per injectMembers call.
 */
package com.eldavel.ui.fragment;

import Ma.MembersInjector;
import ob.Provider;

import com.eldavel.db.PreferenceProvider;

public final class LandingPageFragment_MembersInjector implements MembersInjector<LandingPageFragment> {
  /**
   * This field holds a Provider of PreferenceProvider, while the fragment field of the same name
   * holds the PreferenceProvider itself.
   */
  private final Provider<PreferenceProvider> preferenceProvider;

  public LandingPageFragment_MembersInjector(Provider<PreferenceProvider> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<LandingPageFragment> create(
      Provider<PreferenceProvider> preferenceProvider) {
    return new LandingPageFragment_MembersInjector(preferenceProvider);
  }

  public static void injectPreferenceProvider(LandingPageFragment instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  @Override
  public void injectMembers(LandingPageFragment instance) {
    injectPreferenceProvider(instance, preferenceProvider.get());
  }
}
