/*
 * Builds DisasterRepository objects from a REST service provider and a disaster photo DAO
 * provider. The constructor and create only store the providers. Each get call fetches both
 * values, casts them and passes them to newInstance, so every call yields a new repository.
 */
package com.eldavel.repository;

import factory.Factory;

import com.eldavel.db.dao.DisasterPhotoDao;
import com.eldavel.rest.EldaVelRestService;

import inject.Provider;

public final class DisasterRepository_Factory implements Factory {
    private final Provider eldaVelRestServiceProvider;

    private final Provider disasterPhotoDaoProvider;

    public DisasterRepository_Factory(Provider eldaVelRestServiceProvider,
                                      Provider disasterPhotoDaoProvider) {
        this.eldaVelRestServiceProvider = eldaVelRestServiceProvider;
        this.disasterPhotoDaoProvider = disasterPhotoDaoProvider;
    }

    @Override
    public DisasterRepository get() {
        // The service is fetched first, then the DAO; a wrong type from either provider throws
        // ClassCastException.
        return newInstance((EldaVelRestService) eldaVelRestServiceProvider.get(), (DisasterPhotoDao) disasterPhotoDaoProvider.get());
    }

    public static DisasterRepository_Factory create(Provider eldaVelRestServiceProvider,
                                                    Provider disasterPhotoDaoProvider) {
        return new DisasterRepository_Factory(eldaVelRestServiceProvider, disasterPhotoDaoProvider);
    }

    /**
     * Takes both dependencies directly, skipping the providers.
     */
    public static DisasterRepository newInstance(EldaVelRestService eldaVelRestService,
                                                 DisasterPhotoDao disasterPhotoDao) {
        return new DisasterRepository(eldaVelRestService, disasterPhotoDao);
    }
}
