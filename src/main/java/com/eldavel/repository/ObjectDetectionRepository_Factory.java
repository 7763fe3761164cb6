/*
 * Builds ObjectDetectionRepository objects from three providers: the main REST service, a download
 * REST service and an AI inspection report DAO. The constructor and create only store the
 * providers. Each get call fetches one value from each, casts it and hands all three to
 * newInstance, which constructs a new repository per call.
 */
package com.eldavel.repository;

import factory.Factory;

import com.eldavel.db.dao.InspectionReportAiDao;
import com.eldavel.rest.EldaVelRestService;
import com.eldavel.rest.response.DownloadRestService;

import inject.Provider;

public final class ObjectDetectionRepository_Factory implements Factory {
    private final Provider eldaVelRestServiceProvider;

    private final Provider downloadRestServiceProvider;

    private final Provider inspectionReportAiDaoProvider;

    public ObjectDetectionRepository_Factory(Provider eldaVelRestServiceProvider,
                                             Provider downloadRestServiceProvider,
                                             Provider inspectionReportAiDaoProvider) {
        this.eldaVelRestServiceProvider = eldaVelRestServiceProvider;
        this.downloadRestServiceProvider = downloadRestServiceProvider;
        this.inspectionReportAiDaoProvider = inspectionReportAiDaoProvider;
    }

    @Override
    public ObjectDetectionRepository get() {
        // Order is main service, download service, then DAO; any wrongly typed value throws
        // ClassCastException.
        return newInstance((EldaVelRestService) eldaVelRestServiceProvider.get(), (DownloadRestService) downloadRestServiceProvider.get(), (InspectionReportAiDao) inspectionReportAiDaoProvider.get());
    }

    public static ObjectDetectionRepository_Factory create(Provider eldaVelRestServiceProvider,
                                                           Provider downloadRestServiceProvider,
                                                           Provider inspectionReportAiDaoProvider) {
        // Static entry point taking the same three providers in constructor order.
        return new ObjectDetectionRepository_Factory(eldaVelRestServiceProvider, downloadRestServiceProvider, inspectionReportAiDaoProvider);
    }

    /**
     * Takes the three dependencies directly, without providers.
     */
    public static ObjectDetectionRepository newInstance(EldaVelRestService eldaVelRestService,
                                                        DownloadRestService downloadRestService,
                                                        InspectionReportAiDao inspectionReportAiDao) {
        return new ObjectDetectionRepository(eldaVelRestService, downloadRestService, inspectionReportAiDao);
    }
}
