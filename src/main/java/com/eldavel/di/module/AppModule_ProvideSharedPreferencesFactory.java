/*
 * Yields SharedPreferences from AppModule.provideSharedPreferences, given a Context taken from
 * appProvider on each get().
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import android.content.Context;
import android.content.SharedPreferences;

import ob.a_2;

public final class AppModule_ProvideSharedPreferencesFactory implements c_2 {
  private final AppModule module;

  private final a_2 appProvider;

  public AppModule_ProvideSharedPreferencesFactory(AppModule module, a_2 appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static AppModule_ProvideSharedPreferencesFactory create(AppModule module,
      a_2 appProvider) {
    return new AppModule_ProvideSharedPreferencesFactory(module, appProvider);
  }

  /**
   * Only a Context is required here, so direct callers may pass any Context subclass, not just an
   * Application.
   */
  public static SharedPreferences provideSharedPreferences(AppModule instance, Context app) {
    return e_2.e(instance.provideSharedPreferences(app));
  }

  @Override
  public SharedPreferences get() {
    // The value from appProvider is cast to Context; a value of another type throws
    // ClassCastException.
    return provideSharedPreferences(module, (Context) appProvider.get());
  }
}
