/*
 * Creates WarningStatisticRepository objects for Dagger and defers the REST service lookup. The
 * Provider is kept as given and resolved in get(), whose result feeds newInstance().
 */
package com.eldavel.repository;

import dagger.internal.Factory;

import com.eldavel.rest.EldaVelRestService;

import javax.inject.Provider;

public final class WarningStatisticRepository_Factory implements Factory<WarningStatisticRepository> {
  private final Provider<EldaVelRestService> eldaVelRestServiceProvider;

  public WarningStatisticRepository_Factory(
      Provider<EldaVelRestService> eldaVelRestServiceProvider) {
    this.eldaVelRestServiceProvider = eldaVelRestServiceProvider;
  }

  @Override
  public WarningStatisticRepository get() {
    // No instance is kept between calls, so each get() returns a separate repository built from
    // whatever the Provider returns at that moment.
    return newInstance(eldaVelRestServiceProvider.get());
  }

  public static WarningStatisticRepository_Factory create(
      Provider<EldaVelRestService> eldaVelRestServiceProvider) {
    return new WarningStatisticRepository_Factory(eldaVelRestServiceProvider);
  }

  public static WarningStatisticRepository newInstance(EldaVelRestService eldaVelRestService) {
    return new WarningStatisticRepository(eldaVelRestService);
  }
}
