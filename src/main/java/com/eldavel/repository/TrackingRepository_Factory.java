/*
 * Builds TrackingRepository objects for Dagger from two Providers, one for the REST service and
 * one for the tracking point DAO. Both stay unresolved until get(), which obtains them and passes
 * them to newInstance() in the order the repository constructor expects.
 */
package com.eldavel.repository;

import dagger.internal.Factory;

import com.eldavel.db.dao.TrackingPointDao;
import com.eldavel.rest.EldaVelRestService;

import javax.inject.Provider;

public final class TrackingRepository_Factory implements Factory<TrackingRepository> {
  private final Provider<EldaVelRestService> eldaVelRestServiceProvider;

  private final Provider<TrackingPointDao> trackingPointDaoProvider;

  public TrackingRepository_Factory(Provider<EldaVelRestService> eldaVelRestServiceProvider,
      Provider<TrackingPointDao> trackingPointDaoProvider) {
    this.eldaVelRestServiceProvider = eldaVelRestServiceProvider;
    this.trackingPointDaoProvider = trackingPointDaoProvider;
  }

  @Override
  public TrackingRepository get() {
    // The REST service is requested before the DAO because arguments are evaluated left to right.
    // If that call throws, the DAO Provider is not called.
    return newInstance(eldaVelRestServiceProvider.get(), trackingPointDaoProvider.get());
  }

  public static TrackingRepository_Factory create(
      Provider<EldaVelRestService> eldaVelRestServiceProvider,
      Provider<TrackingPointDao> trackingPointDaoProvider) {
    return new TrackingRepository_Factory(eldaVelRestServiceProvider, trackingPointDaoProvider);
  }

  public static TrackingRepository newInstance(EldaVelRestService eldaVelRestService,
      TrackingPointDao trackingPointDao) {
    return new TrackingRepository(eldaVelRestService, trackingPointDao);
  }
}
