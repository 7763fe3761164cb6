/*
 * Supplies k_2 values: get() takes the value from optionProvider, casts it to Context, and hands
 * it to provideCredentialManager on the stored AppModule.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import android.content.Context;

import m2.k_2;

import ob.a_2;

public final class AppModule_ProvideCredentialManagerFactory implements c_2 {
  private final AppModule module;

  private final a_2 optionProvider;

  /**
   * Both arguments are stored unchecked; a null optionProvider only fails later, when get() calls
   * it.
   */
  public AppModule_ProvideCredentialManagerFactory(AppModule module,
      a_2 optionProvider) {
    this.module = module;
    this.optionProvider = optionProvider;
  }

  @Override
  public k_2 get() {
    // optionProvider must yield a Context; any other type throws ClassCastException here.
    return provideCredentialManager(module, (Context) optionProvider.get());
  }

  public static AppModule_ProvideCredentialManagerFactory create(AppModule module,
      a_2 optionProvider) {
    return new AppModule_ProvideCredentialManagerFactory(module, optionProvider);
  }

  public static k_2 provideCredentialManager(AppModule instance,
      Context context) {
    return (k_2) e_2.e(instance.provideCredentialManager(context));
  }
}
