/*
 * Builds WorkProgramRepository objects for Dagger from a Provider of the REST service. The
 * Provider stays unresolved until get() asks it for the service and passes that to newInstance().
 */
package com.eldavel.repository;

import dagger.internal.Factory;

import com.eldavel.rest.EldaVelRestService;

import javax.inject.Provider;

public final class WorkProgramRepository_Factory implements Factory<WorkProgramRepository> {
  private final Provider<EldaVelRestService> eldaVelRestServiceProvider;

  public WorkProgramRepository_Factory(Provider<EldaVelRestService> eldaVelRestServiceProvider) {
    this.eldaVelRestServiceProvider = eldaVelRestServiceProvider;
  }

  @Override
  public WorkProgramRepository get() {
    return newInstance(eldaVelRestServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor; get() is the only method here that calls the Provider.
   */
  public static WorkProgramRepository_Factory create(
      Provider<EldaVelRestService> eldaVelRestServiceProvider) {
    return new WorkProgramRepository_Factory(eldaVelRestServiceProvider);
  }

  public static WorkProgramRepository newInstance(EldaVelRestService eldaVelRestService) {
    return new WorkProgramRepository(eldaVelRestService);
  }
}
