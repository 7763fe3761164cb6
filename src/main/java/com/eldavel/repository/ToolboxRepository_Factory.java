/*
 * Creates ToolboxRepository objects for Dagger. get() resolves the stored REST service Provider at
 * call time and passes the result to newInstance(), which is the only path to the constructor in
 * this class.
 */
package com.eldavel.repository;

import dagger.internal.Factory;

import com.eldavel.rest.EldaVelRestService;

import javax.inject.Provider;

public final class ToolboxRepository_Factory implements Factory<ToolboxRepository> {
  private final Provider<EldaVelRestService> eldaVelRestServiceProvider;

  public ToolboxRepository_Factory(Provider<EldaVelRestService> eldaVelRestServiceProvider) {
    this.eldaVelRestServiceProvider = eldaVelRestServiceProvider;
  }

  @Override
  public ToolboxRepository get() {
    return newInstance(eldaVelRestServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same Provider.
   */
  public static ToolboxRepository_Factory create(
      Provider<EldaVelRestService> eldaVelRestServiceProvider) {
    return new ToolboxRepository_Factory(eldaVelRestServiceProvider);
  }

  public static ToolboxRepository newInstance(EldaVelRestService eldaVelRestService) {
    return new ToolboxRepository(eldaVelRestService);
  }
}
