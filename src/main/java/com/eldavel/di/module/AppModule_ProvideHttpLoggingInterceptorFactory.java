/*
 * Supplies HttpLoggingInterceptor values with no inputs besides the AppModule: get() calls the
 * static helper, which asks the module and casts the e_2.e result.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideHttpLoggingInterceptorFactory implements c_2 {
  private final AppModule module;

  public AppModule_ProvideHttpLoggingInterceptorFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Holds no state besides the module, so each call goes back to provideHttpLoggingInterceptor.
   */
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor(module);
  }

  public static AppModule_ProvideHttpLoggingInterceptorFactory create(AppModule module) {
    return new AppModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(AppModule instance) {
    return (HttpLoggingInterceptor) e_2.e(instance.provideHttpLoggingInterceptor());
  }
}
