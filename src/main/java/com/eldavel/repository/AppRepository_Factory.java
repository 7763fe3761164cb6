/*
 * Builds AppRepository objects from two providers, one for the REST service and one for
 * preferences. The constructor and create only store the providers. Each get call asks both
 * providers for a value, casts it to the constructor's type and passes it to newInstance, which
 * constructs a new AppRepository.
 */
package com.eldavel.repository;

import factory.Factory;

import com.eldavel.db.PreferenceProvider;
import com.eldavel.rest.EldaVelRestService;

import inject.Provider;

public final class AppRepository_Factory implements Factory {
    private final Provider eldaVelRestServiceProvider;

    private final Provider preferenceProvider;

    public AppRepository_Factory(Provider eldaVelRestServiceProvider,
                                 Provider preferenceProvider) {
        this.eldaVelRestServiceProvider = eldaVelRestServiceProvider;
        this.preferenceProvider = preferenceProvider;
    }

    @Override
    public AppRepository get() {
        // The service is fetched before the preferences; a provider returning another type fails
        // here with ClassCastException.
        return newInstance((EldaVelRestService) eldaVelRestServiceProvider.get(), (PreferenceProvider) preferenceProvider.get());
    }

    public static AppRepository_Factory create(Provider eldaVelRestServiceProvider,
                                               Provider preferenceProvider) {
        return new AppRepository_Factory(eldaVelRestServiceProvider, preferenceProvider);
    }

    /**
     * Takes the two dependencies directly, without providers.
     */
    public static AppRepository newInstance(EldaVelRestService eldaVelRestService,
                                            PreferenceProvider preferenceProvider) {
        return new AppRepository(eldaVelRestService, preferenceProvider);
    }
}
