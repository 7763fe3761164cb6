/*
 * Produces ReportStatisticRepository objects for Dagger and defers the REST service lookup. The
 * Provider is stored untouched and only resolved inside get(), which then delegates to
 * newInstance().
 */
package com.eldavel.repository;

import dagger.internal.Factory;

import com.eldavel.rest.EldaVelRestService;

import javax.inject.Provider;

public final class ReportStatisticRepository_Factory implements Factory<ReportStatisticRepository> {
  private final Provider<EldaVelRestService> eldaVelRestServiceProvider;

  public ReportStatisticRepository_Factory(
      Provider<EldaVelRestService> eldaVelRestServiceProvider) {
    this.eldaVelRestServiceProvider = eldaVelRestServiceProvider;
  }

  @Override
  public ReportStatisticRepository get() {
    return newInstance(eldaVelRestServiceProvider.get());
  }

  public static ReportStatisticRepository_Factory create(
      Provider<EldaVelRestService> eldaVelRestServiceProvider) {
    return new ReportStatisticRepository_Factory(eldaVelRestServiceProvider);
  }

  /**
   * Usable directly with a ready service instance, bypassing the Provider; each call constructs a
   * new repository.
   */
  public static ReportStatisticRepository newInstance(EldaVelRestService eldaVelRestService) {
    return new ReportStatisticRepository(eldaVelRestService);
  }
}
