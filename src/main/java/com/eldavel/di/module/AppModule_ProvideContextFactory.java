/*
 * Turns an Application into a Context through AppModule: get() reads appProvider, casts its value
 * to Application and calls the static provideContext.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import android.app.Application;
import android.content.Context;

import ob.a_2;

public final class AppModule_ProvideContextFactory implements c_2 {
  private final AppModule module;

  private final a_2 appProvider;

  public AppModule_ProvideContextFactory(AppModule module, a_2 appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, (Application) appProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module,
      a_2 appProvider) {
    return new AppModule_ProvideContextFactory(module, appProvider);
  }

  /**
   * Routes the module's result through e_2.e, then casts it to Context; no field is touched, so
   * any caller holding an AppModule can use it.
   */
  public static Context provideContext(AppModule instance, Application app) {
    return (Context) e_2.e(instance.provideContext(app));
  }
}
