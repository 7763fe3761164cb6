/*
 * Builds JKRReportRepository objects from a single REST service provider. The provider is stored
 * at construction and queried once per get call, and newInstance constructs a new repository each
 * time.
 */
package com.eldavel.repository;

import factory.Factory;

import com.eldavel.rest.EldaVelRestService;

import inject.Provider;

public final class JKRReportRepository_Factory implements Factory {
    private final Provider eldaVelRestServiceProvider;

    public JKRReportRepository_Factory(Provider eldaVelRestServiceProvider) {
        this.eldaVelRestServiceProvider = eldaVelRestServiceProvider;
    }

    @Override
    public JKRReportRepository get() {
        // A provider returning another type throws ClassCastException here.
        return newInstance((EldaVelRestService) eldaVelRestServiceProvider.get());
    }

    public static JKRReportRepository_Factory create(Provider eldaVelRestServiceProvider) {
        return new JKRReportRepository_Factory(eldaVelRestServiceProvider);
    }

    public static JKRReportRepository newInstance(EldaVelRestService eldaVelRestService) {
        return new JKRReportRepository(eldaVelRestService);
    }
}
