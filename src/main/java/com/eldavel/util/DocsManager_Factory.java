/*
 * Builds DocsManager objects for dependency injection from a Context provider and a Gson provider.
 */
package com.eldavel.util;

import dagger.internal.Factory;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocsManager_Factory implements Factory<DocsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public DocsManager_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DocsManager get() {
    // Each call asks both providers again and returns a new DocsManager, so two calls give two
    // objects.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static DocsManager_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new DocsManager_Factory(contextProvider, gsonProvider);
  }

  public static DocsManager newInstance(Context context, Gson gson) {
    // Lets a caller that already holds a Context and a Gson build one without providers.
    return new DocsManager(context, gson);
  }
}
