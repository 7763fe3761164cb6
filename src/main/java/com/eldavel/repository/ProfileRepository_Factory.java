/*
 * Builds ProfileRepository objects from a single REST service provider. The provider is stored at
 * construction and queried once per get call, and newInstance constructs a new repository each
 * time.
 */
package com.eldavel.repository;

import factory.Factory;

import com.eldavel.rest.EldaVelRestService;

import inject.Provider;

public final class ProfileRepository_Factory implements Factory {
    private final Provider eldaVelRestServiceProvider;

    public ProfileRepository_Factory(Provider eldaVelRestServiceProvider) {
        this.eldaVelRestServiceProvider = eldaVelRestServiceProvider;
    }

    @Override
    public ProfileRepository get() {
        // A provider returning another type throws ClassCastException here.
        return newInstance((EldaVelRestService) eldaVelRestServiceProvider.get());
    }

    public static ProfileRepository_Factory create(Provider eldaVelRestServiceProvider) {
        return new ProfileRepository_Factory(eldaVelRestServiceProvider);
    }

    public static ProfileRepository newInstance(EldaVelRestService eldaVelRestService) {
        return new ProfileRepository(eldaVelRestService);
    }
}
