/*
 * Assembles OkHttpClient values from two interceptors. get() draws an HttpLoggingInterceptor and
 * an ApiRequestInterceptor from its providers and passes them, with the stored AppModule, to
 * provideOkHttpClient, which asks the module and casts the e_2.e result. The client is not kept,
 * so each get() repeats the whole chain.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.eldavel.rest.interceptor.ApiRequestInterceptor;

import ob.a_2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideOkHttpClientFactory implements c_2 {
  private final AppModule module;

  private final a_2 httpLoggingInterceptorProvider;

  private final a_2 apiRequestInterceptorProvider;

  public AppModule_ProvideOkHttpClientFactory(AppModule module,
      a_2 httpLoggingInterceptorProvider,
      a_2 apiRequestInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.apiRequestInterceptorProvider = apiRequestInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the logging interceptor provider is read first; a
    // wrong type from either provider throws ClassCastException before the module is called.
    return provideOkHttpClient(module, (HttpLoggingInterceptor) httpLoggingInterceptorProvider.get(),
        (ApiRequestInterceptor) apiRequestInterceptorProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(AppModule module,
      a_2 httpLoggingInterceptorProvider,
      a_2 apiRequestInterceptorProvider) {
    return new AppModule_ProvideOkHttpClientFactory(module, httpLoggingInterceptorProvider, apiRequestInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(AppModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor, ApiRequestInterceptor apiRequestInterceptor) {
    return (OkHttpClient) e_2.e(instance.provideOkHttpClient(httpLoggingInterceptor, apiRequestInterceptor));
  }
}
