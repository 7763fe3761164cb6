/*
 * Produces EldaVelRestService by calling AppModule.provideEldaVelRestService with a Gson and an
 * OkHttpClient. get() draws both from the providers held in fields and delegates to the static
 * provideEldaVelRestService, the same entry point used when the two values are already at hand.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.google.gson.Gson;
import com.eldavel.rest.EldaVelRestService;

import ob.a_2;

import okhttp3.OkHttpClient;

/**
 * Supplies EldaVelRestService built from Gson and OkHttpClient. No result is kept between get()
 * calls.
 */
public final class AppModule_ProvideEldaVelRestServiceFactory implements c_2 {
  private final AppModule module;

  private final a_2 gsonProvider;

  private final a_2 okHttpClientProvider;

  public AppModule_ProvideEldaVelRestServiceFactory(AppModule module, a_2 gsonProvider,
      a_2 okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static AppModule_ProvideEldaVelRestServiceFactory create(AppModule module,
      a_2 gsonProvider, a_2 okHttpClientProvider) {
    return new AppModule_ProvideEldaVelRestServiceFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static EldaVelRestService provideEldaVelRestService(AppModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    return e_2.e(instance.provideEldaVelRestService(gson, okHttpClient));
  }

  @Override
  public EldaVelRestService get() {
    // Arguments are evaluated left to right, so gsonProvider is queried before
    // okHttpClientProvider; a wrong runtime type from either throws ClassCastException.
    return provideEldaVelRestService(module, (Gson) gsonProvider.get(),
        (OkHttpClient) okHttpClientProvider.get());
  }
}
