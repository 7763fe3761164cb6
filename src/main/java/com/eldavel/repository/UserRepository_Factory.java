/*
 * Creates UserRepository objects for Dagger, combining the REST service with the preference
 * provider. Both Providers are stored at construction and resolved only inside get(), which
 * forwards the two results to newInstance(). create() and newInstance() expose the same steps
 * statically.
 */
package com.eldavel.repository;

import dagger.internal.Factory;

import com.eldavel.db.PreferenceProvider;
import com.eldavel.rest.EldaVelRestService;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<EldaVelRestService> eldaVelRestServiceProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  public UserRepository_Factory(Provider<EldaVelRestService> eldaVelRestServiceProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    this.eldaVelRestServiceProvider = eldaVelRestServiceProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public UserRepository get() {
    // Each call asks both Providers again, in this order, and returns a new repository; nothing is
    // cached here.
    return newInstance(eldaVelRestServiceProvider.get(), preferenceProvider.get());
  }

  public static UserRepository_Factory create(
      Provider<EldaVelRestService> eldaVelRestServiceProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    return new UserRepository_Factory(eldaVelRestServiceProvider, preferenceProvider);
  }

  public static UserRepository newInstance(EldaVelRestService eldaVelRestService,
      PreferenceProvider preferenceProvider) {
    return new UserRepository(eldaVelRestService, preferenceProvider);
  }
}
