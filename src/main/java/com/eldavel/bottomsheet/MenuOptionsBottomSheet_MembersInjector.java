/*
 * Static helper that assigns a PreferenceProvider to an existing MenuOptionsBottomSheet's
 * preferenceProvider field, with no lifecycle or null handling of its own.
 */
package com.eldavel.bottomsheet;

import injection.MembersInjector;

import com.eldavel.db.PreferenceProvider;

public abstract class MenuOptionsBottomSheet_MembersInjector implements MembersInjector {
  public static void injectPreferenceProvider(MenuOptionsBottomSheet instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}
