/*
 * Supplies TrackingClaimRepository objects for Dagger. The REST service Provider is held
 * unresolved, and each get() calls it once and builds a fresh repository through newInstance().
 */
package com.eldavel.repository;

import dagger.internal.Factory;

import com.eldavel.rest.EldaVelRestService;

import javax.inject.Provider;

public final class TrackingClaimRepository_Factory implements Factory<TrackingClaimRepository> {
  private final Provider<EldaVelRestService> eldaVelRestServiceProvider;

  /**
   * Only stores the Provider. It is not called until get(), so a problem obtaining the service
   * shows up at that point, not here.
   */
  public TrackingClaimRepository_Factory(
      Provider<EldaVelRestService> eldaVelRestServiceProvider) {
    this.eldaVelRestServiceProvider = eldaVelRestServiceProvider;
  }

  @Override
  public TrackingClaimRepository get() {
    return newInstance(eldaVelRestServiceProvider.get());
  }

  public static TrackingClaimRepository_Factory create(
      Provider<EldaVelRestService> eldaVelRestServiceProvider) {
    return new TrackingClaimRepository_Factory(eldaVelRestServiceProvider);
  }

  public static TrackingClaimRepository newInstance(EldaVelRestService eldaVelRestService) {
    return new TrackingClaimRepository(eldaVelRestService);
  }
}
