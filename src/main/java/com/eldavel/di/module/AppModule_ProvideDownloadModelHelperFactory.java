/*
 * Provides DownloadModelHelper values from a Context: get() reads appProvider, casts its value to
 * Context, and calls provideDownloadModelHelper, which asks AppModule and casts the e_2.e result.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import android.content.Context;

import com.eldavel.service.DownloadModelHelper;

import ob.a_2;

public final class AppModule_ProvideDownloadModelHelperFactory implements c_2 {
  private final AppModule module;

  private final a_2 appProvider;

  public AppModule_ProvideDownloadModelHelperFactory(AppModule module,
      a_2 appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * appProvider must yield a Context or a subtype of it; anything else fails the cast here.
   */
  @Override
  public DownloadModelHelper get() {
    return provideDownloadModelHelper(module, (Context) appProvider.get());
  }

  public static AppModule_ProvideDownloadModelHelperFactory create(AppModule module,
      a_2 appProvider) {
    return new AppModule_ProvideDownloadModelHelperFactory(module, appProvider);
  }

  public static DownloadModelHelper provideDownloadModelHelper(AppModule instance, Context app) {
    return (DownloadModelHelper) e_2.e(instance.provideDownloadModelHelper(app));
  }
}
