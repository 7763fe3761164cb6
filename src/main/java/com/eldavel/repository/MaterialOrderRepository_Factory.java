/*
 * Builds MaterialOrderRepository objects from a single REST service provider. The provider is
 * stored at construction and queried once per get call, and newInstance constructs a new
 * repository each time.
 */
package com.eldavel.repository;

import factory.Factory;

import com.eldavel.rest.EldaVelRestService;

import inject.Provider;

public final class MaterialOrderRepository_Factory implements Factory {
    private final Provider eldaVelRestServiceProvider;

    public MaterialOrderRepository_Factory(Provider eldaVelRestServiceProvider) {
        this.eldaVelRestServiceProvider = eldaVelRestServiceProvider;
    }

    @Override
    public MaterialOrderRepository get() {
        // A provider returning another type throws ClassCastException here.
        return newInstance((EldaVelRestService) eldaVelRestServiceProvider.get());
    }

    public static MaterialOrderRepository_Factory create(Provider eldaVelRestServiceProvider) {
        return new MaterialOrderRepository_Factory(eldaVelRestServiceProvider);
    }

    public static MaterialOrderRepository newInstance(EldaVelRestService eldaVelRestService) {
        return new MaterialOrderRepository(eldaVelRestService);
    }
}
