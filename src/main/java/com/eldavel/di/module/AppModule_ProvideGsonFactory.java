/*
 * Wraps AppModule.provideGson: get() forwards the held module to the static provideGson, which
 * casts the e_2.e result to Gson.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.google.gson.Gson;

public final class AppModule_ProvideGsonFactory implements c_2 {
  private final AppModule module;

  public AppModule_ProvideGsonFactory(AppModule module) {
    this.module = module;
  }

  /**
   * No instance is cached; each call reaches AppModule again.
   */
  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static AppModule_ProvideGsonFactory create(AppModule module) {
    return new AppModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(AppModule instance) {
    return (Gson) e_2.e(instance.provideGson());
  }
}
