/*
 * Supplies IntentFactory values using only the AppModule: get() calls provideIntentFactory, which
 * asks the module and casts the e_2.e result.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.eldavel.util.IntentFactory;

public final class AppModule_ProvideIntentFactoryFactory implements c_2 {
  private final AppModule module;

  public AppModule_ProvideIntentFactoryFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Keeps no instance, so each call reaches AppModule again.
   */
  @Override
  public IntentFactory get() {
    return provideIntentFactory(module);
  }

  public static AppModule_ProvideIntentFactoryFactory create(AppModule module) {
    return new AppModule_ProvideIntentFactoryFactory(module);
  }

  public static IntentFactory provideIntentFactory(AppModule instance) {
    return (IntentFactory) e_2.e(instance.provideIntentFactory());
  }
}
