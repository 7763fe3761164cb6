/*
 * Builds ProgramRepository objects for Dagger from a Provider of the REST service. The provider
 * stays unresolved until get() runs, and newInstance() does the same construction when the service
 * is already at hand.
 */
package com.eldavel.repository;

import dagger.internal.Factory;

import com.eldavel.rest.EldaVelRestService;

import javax.inject.Provider;

public final class ProgramRepository_Factory implements Factory<ProgramRepository> {
  private final Provider<EldaVelRestService> eldaVelRestServiceProvider;

  public ProgramRepository_Factory(Provider<EldaVelRestService> eldaVelRestServiceProvider) {
    this.eldaVelRestServiceProvider = eldaVelRestServiceProvider;
  }

  @Override
  public ProgramRepository get() {
    // The factory caches nothing, so each call yields a new repository.
    return newInstance(eldaVelRestServiceProvider.get());
  }

  public static ProgramRepository_Factory create(
      Provider<EldaVelRestService> eldaVelRestServiceProvider) {
    return new ProgramRepository_Factory(eldaVelRestServiceProvider);
  }

  public static ProgramRepository newInstance(EldaVelRestService eldaVelRestService) {
    return new ProgramRepository(eldaVelRestService);
  }
}
