/*
 * Builds PeriodicRepository objects from a single REST service provider. The provider is stored at
 * construction and queried once per get call, and newInstance constructs a new repository each
 * time.
 */
package com.eldavel.repository;

import factory.Factory;

import com.eldavel.rest.EldaVelRestService;

import inject.Provider;

public final class PeriodicRepository_Factory implements Factory {
    private final Provider eldaVelRestServiceProvider;

    public PeriodicRepository_Factory(Provider eldaVelRestServiceProvider) {
        this.eldaVelRestServiceProvider = eldaVelRestServiceProvider;
    }

    @Override
    public PeriodicRepository get() {
        // A provider returning another type throws ClassCastException here.
        return newInstance((EldaVelRestService) eldaVelRestServiceProvider.get());
    }

    public static PeriodicRepository_Factory create(Provider eldaVelRestServiceProvider) {
        return new PeriodicRepository_Factory(eldaVelRestServiceProvider);
    }

    public static PeriodicRepository newInstance(EldaVelRestService eldaVelRestService) {
        return new PeriodicRepository(eldaVelRestService);
    }
}
