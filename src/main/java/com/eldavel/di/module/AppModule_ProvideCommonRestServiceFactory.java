/*
 * Creates CommonRestService values from a Gson and an OkHttpClient. get() draws one of each from
 * its two providers and passes them, with the AppModule, to provideCommonRestService, which calls
 * the module and casts the e_2.e result.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.google.gson.Gson;
import com.eldavel.rest.CommonRestService;

import ob.a_2;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideCommonRestServiceFactory implements c_2 {
  private final AppModule module;

  private final a_2 gsonProvider;

  private final a_2 okHttpClientProvider;

  public AppModule_ProvideCommonRestServiceFactory(AppModule module,
      a_2 gsonProvider, a_2 okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CommonRestService get() {
    // Arguments are evaluated left to right, so gsonProvider is read before okHttpClientProvider;
    // a value of the wrong type from either throws ClassCastException before AppModule is reached.
    return provideCommonRestService(module, (Gson) gsonProvider.get(), (OkHttpClient) okHttpClientProvider.get());
  }

  public static AppModule_ProvideCommonRestServiceFactory create(AppModule module,
      a_2 gsonProvider, a_2 okHttpClientProvider) {
    return new AppModule_ProvideCommonRestServiceFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static CommonRestService provideCommonRestService(AppModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    return (CommonRestService) e_2.e(instance.provideCommonRestService(gson, okHttpClient));
  }
}
