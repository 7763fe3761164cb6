/*
 * Supplies DownloadRestService values built from Gson alone: get() reads gsonProvider, casts the
 * value to Gson and passes it with the AppModule to provideDownloadRestService.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.google.gson.Gson;
import com.eldavel.rest.response.DownloadRestService;

import ob.a_2;

public final class AppModule_ProvideDownloadRestServiceFactory implements c_2 {
  private final AppModule module;

  private final a_2 gsonProvider;

  public AppModule_ProvideDownloadRestServiceFactory(AppModule module, a_2 gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DownloadRestService get() {
    return provideDownloadRestService(module, (Gson) gsonProvider.get());
  }

  public static AppModule_ProvideDownloadRestServiceFactory create(AppModule module,
      a_2 gsonProvider) {
    return new AppModule_ProvideDownloadRestServiceFactory(module, gsonProvider);
  }

  /**
   * The value AppModule returns is run through e_2.e and cast; it is not stored, so repeated calls
   * go back to the module each time.
   */
  public static DownloadRestService provideDownloadRestService(AppModule instance, Gson gson) {
    return (DownloadRestService) e_2.e(instance.provideDownloadRestService(gson));
  }
}
