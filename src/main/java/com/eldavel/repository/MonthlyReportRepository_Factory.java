/*
 * Builds MonthlyReportRepository objects from a single REST service provider. The provider is
 * stored at construction and queried once per get call, and newInstance constructs a new
 * repository each time.
 */
package com.eldavel.repository;

import factory.Factory;

import com.eldavel.rest.EldaVelRestService;

import inject.Provider;

public final class MonthlyReportRepository_Factory implements Factory {
    private final Provider eldaVelRestServiceProvider;

    public MonthlyReportRepository_Factory(Provider eldaVelRestServiceProvider) {
        this.eldaVelRestServiceProvider = eldaVelRestServiceProvider;
    }

    @Override
    public MonthlyReportRepository get() {
        // A provider returning another type throws ClassCastException here.
        return newInstance((EldaVelRestService) eldaVelRestServiceProvider.get());
    }

    public static MonthlyReportRepository_Factory create(Provider eldaVelRestServiceProvider) {
        return new MonthlyReportRepository_Factory(eldaVelRestServiceProvider);
    }

    public static MonthlyReportRepository newInstance(EldaVelRestService eldaVelRestService) {
        return new MonthlyReportRepository(eldaVelRestService);
    }
}
