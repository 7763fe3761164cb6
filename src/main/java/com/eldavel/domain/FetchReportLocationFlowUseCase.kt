/*
 * Fetches location and reference data in one suspending request, then persists its parts through
 * three repositories when the request completes. This covers states, categories, inspection
 * categories, the pothole quantity flag, max photo categories, village road attributes and, on
 * code 200, the app config.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.entity.AppConfig
import com.eldavel.repository.AppRepository
import com.eldavel.repository.InspectionReportRepository
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.LocationResponse
import javax.inject.Inject

class FetchReportLocationFlowUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    private val inspectionReportRepository: InspectionReportRepository,
    private val appRepository: AppRepository
) : FlowUseCase<LocationResponse, FetchReportLocationFlowUseCase.FetchLocationParam?>() {

    /**
     * The param is ignored, so every call issues the same request.
     */
    override suspend fun makeRequest(param: FetchLocationParam?): LocationResponse {
        return reportRepository.getReportLocationFlow()
    }

    // Caches the fetched data locally; the app config only on a successful response
    override fun onRequestDone(result: LocationResponse) {
        // The base handling runs before any data is saved.
        super.onRequestDone(result)
        // These saves run whatever the response code is, so a non-200 response still overwrites
        // the cached lists.
        reportRepository.saveLocationData(result.states)
        reportRepository.saveCategoryData(result.categories)
        inspectionReportRepository.saveInspectionCategoryData(result.inspectionCategory)
        reportRepository.allowMultipleQuantity(result.allowMultipleQuantityPothole)
        reportRepository.saveMaxPhotoCategoryData(result.maxPhotoCategory)
        reportRepository.saveVillageRoadAttrs(result.quantityVillageRoadAttrs)
        // Only a 200 response with a non-null appConfig saves the config. Otherwise the stored
        // config is left as it was.
        if (result.code == 200) {
            result.appConfig?.let {
                appRepository.saveConfig(it)
            }
        }
    }

    /**
     * The class is abstract and has no members, so callers can pass only null or a subclass
     * instance, and makeRequest ignores either.
     */
    abstract class FetchLocationParam
}
