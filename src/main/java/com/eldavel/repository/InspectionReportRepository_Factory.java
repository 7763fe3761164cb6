/*
 * Builds InspectionReportRepository objects from six providers: the REST service, three DAOs for
 * inspection categories, inspection reports and village road quantities, a Gson instance and an
 * Android Context. The constructor and create only store the providers. Each get call fetches one
 * value from every provider in that order, casts each to the type the repository constructor takes
 * and passes them to newInstance. newInstance constructs a new repository on each call.
 */
package com.eldavel.repository;

import factory.Factory;

import android.content.Context;

import com.google.gson.Gson;
import com.eldavel.db.dao.InspectionCategoryDao;
import com.eldavel.db.dao.InspectionReportDao;
import com.eldavel.db.dao.QuantityVillageRoadDao;
import com.eldavel.rest.EldaVelRestService;

import inject.Provider;

public final class InspectionReportRepository_Factory implements Factory {
    private final Provider eldaVelRestServiceProvider;

    private final Provider inspectionCategoryDaoProvider;

    private final Provider inspectionReportDaoProvider;

    private final Provider quantityVillageRoadDaoProvider;

    private final Provider gsonProvider;

    /**
     * Supplies the Android Context, the last constructor argument.
     */
    private final Provider contextProvider;

    public InspectionReportRepository_Factory(Provider eldaVelRestServiceProvider,
                                              Provider inspectionCategoryDaoProvider,
                                              Provider inspectionReportDaoProvider,
                                              Provider quantityVillageRoadDaoProvider, Provider gsonProvider,
                                              Provider contextProvider) {
        this.eldaVelRestServiceProvider = eldaVelRestServiceProvider;
        this.inspectionCategoryDaoProvider = inspectionCategoryDaoProvider;
        this.inspectionReportDaoProvider = inspectionReportDaoProvider;
        this.quantityVillageRoadDaoProvider = quantityVillageRoadDaoProvider;
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public InspectionReportRepository get() {
        // One value per provider per call, taken in field order; a provider returning another type
        // throws ClassCastException before any repository exists.
        return newInstance((EldaVelRestService) eldaVelRestServiceProvider.get(), (InspectionCategoryDao) inspectionCategoryDaoProvider.get(), (InspectionReportDao) inspectionReportDaoProvider.get(), (QuantityVillageRoadDao) quantityVillageRoadDaoProvider.get(), (Gson) gsonProvider.get(), (Context) contextProvider.get());
    }

    /**
     * Static entry point with the same six providers, in the same order as the constructor.
     */
    public static InspectionReportRepository_Factory create(
            Provider eldaVelRestServiceProvider, Provider inspectionCategoryDaoProvider,
            Provider inspectionReportDaoProvider, Provider quantityVillageRoadDaoProvider,
            Provider gsonProvider, Provider contextProvider) {
        return new InspectionReportRepository_Factory(eldaVelRestServiceProvider, inspectionCategoryDaoProvider, inspectionReportDaoProvider, quantityVillageRoadDaoProvider, gsonProvider, contextProvider);
    }

    /**
     * Takes the six dependencies directly, without providers; argument order matches the
     * repository constructor.
     */
    public static InspectionReportRepository newInstance(EldaVelRestService eldaVelRestService,
                                                         InspectionCategoryDao inspectionCategoryDao,
                                                         InspectionReportDao inspectionReportDao,
                                                         QuantityVillageRoadDao quantityVillageRoadDao,
                                                         Gson gson, Context context) {
        return new InspectionReportRepository(eldaVelRestService, inspectionCategoryDao, inspectionReportDao, quantityVillageRoadDao, gson, context);
    }
}
