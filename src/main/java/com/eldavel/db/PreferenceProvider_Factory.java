/*
 * Builds PreferenceProvider objects for dependency injection from five providers captured at
 * construction. Each get call pulls one value from every provider and passes them in a fixed order
 * to the PreferenceProvider constructor, so each call yields a new PreferenceProvider.
 */
package com.eldavel.db;

import Pa.c_2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.eldavel.service.DownloadModelHelper;

import m2.k_2;

import ob.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class PreferenceProvider_Factory implements c_2<PreferenceProvider> {
  // Providers are stored rather than their values, so each dependency is resolved only when get
  // runs, not when the factory is built.
  private final a_2<Context> contextProvider;

  private final a_2<k_2> credentialManagerProvider;

  private final a_2<SharedPreferences> originProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<DownloadModelHelper> downloadModelHelperProvider;

  public PreferenceProvider_Factory(a_2<Context> contextProvider,
      a_2<k_2> credentialManagerProvider, a_2<SharedPreferences> originProvider,
      a_2<Gson> gsonProvider, a_2<DownloadModelHelper> downloadModelHelperProvider) {
    this.contextProvider = contextProvider;
    this.credentialManagerProvider = credentialManagerProvider;
    this.originProvider = originProvider;
    this.gsonProvider = gsonProvider;
    this.downloadModelHelperProvider = downloadModelHelperProvider;
  }

  @Override
  public PreferenceProvider get() {
    // Arguments are positional: context, the k_2 value, SharedPreferences, Gson, then the helper;
    // reordering the constructor parameters requires matching changes here and in newInstance.
    return newInstance(contextProvider.get(), credentialManagerProvider.get(), originProvider.get(), gsonProvider.get(), downloadModelHelperProvider.get());
  }

  public static PreferenceProvider_Factory create(a_2<Context> contextProvider,
      a_2<k_2> credentialManagerProvider, a_2<SharedPreferences> originProvider,
      a_2<Gson> gsonProvider, a_2<DownloadModelHelper> downloadModelHelperProvider) {
    return new PreferenceProvider_Factory(contextProvider, credentialManagerProvider, originProvider, gsonProvider, downloadModelHelperProvider);
  }

  // Builds directly from values already in hand, without going through any provider.
  public static PreferenceProvider newInstance(Context context, k_2 credentialManager,
      SharedPreferences origin, Gson gson, DownloadModelHelper downloadModelHelper) {
    return new PreferenceProvider(context, credentialManager, origin, gson, downloadModelHelper);
  }
}
