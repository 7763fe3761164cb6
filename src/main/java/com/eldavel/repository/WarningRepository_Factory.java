/*
 * Supplies WarningRepository objects for Dagger. The REST service Provider is stored at
 * construction and only called in get(), which hands the service to newInstance() to build a new
 * repository each time.
 */
package com.eldavel.repository;

import dagger.internal.Factory;

import com.eldavel.rest.EldaVelRestService;

import javax.inject.Provider;

public final class WarningRepository_Factory implements Factory<WarningRepository> {
  private final Provider<EldaVelRestService> eldaVelRestServiceProvider;

  public WarningRepository_Factory(Provider<EldaVelRestService> eldaVelRestServiceProvider) {
    this.eldaVelRestServiceProvider = eldaVelRestServiceProvider;
  }

  @Override
  public WarningRepository get() {
    return newInstance(eldaVelRestServiceProvider.get());
  }

  public static WarningRepository_Factory create(
      Provider<EldaVelRestService> eldaVelRestServiceProvider) {
    return new WarningRepository_Factory(eldaVelRestServiceProvider);
  }

  /**
   * Direct path to the constructor for callers that already hold the service.
   */
  public static WarningRepository newInstance(EldaVelRestService eldaVelRestService) {
    return new WarningRepository(eldaVelRestService);
  }
}
