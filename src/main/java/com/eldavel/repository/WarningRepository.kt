package com.eldavel.repository

import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.response.DailyReportDataResponse
import com.eldavel.rest.response.WarningInboxDataResponse
import com.eldavel.rest.response.WarningSiteDataResponse
import javax.inject.Inject

class WarningRepository @Inject constructor(
    private val eldaVelRestService: EldaVelRestService) {

    /**
     * Pages are requested one at a time. A null stateId is passed through unchanged.
     */
    suspend fun getWarningSiteList(page: Int, stateId: Int?): WarningSiteDataResponse{
        return eldaVelRestService.getWarningSite(page, stateId)
    }

    suspend fun getWarningInbox(page: Int, stateId: Int?): WarningInboxDataResponse {
        return eldaVelRestService.getWarningInbox(page, stateId)
    }

    suspend fun newWarningSearch(
        stateId: Int?,
        status: String?,
        districtId: Int?,
        categoryId: Int?,
        surveyorId: String?,
        resourceId: String?,
        month: String?,
        year: String?,
        search: String?,
        sortBy: String?
    ): DailyReportDataResponse {
        // Arguments are positional, so this order must match the service signature. Swapping two
        // Int? or two String? filters would still compile.
        return eldaVelRestService.newWarningSearch(
            stateId,
            status,
            districtId,
            categoryId,
            surveyorId,
            resourceId,
            month,
            year,
            search,
            sortBy
        )
    }
}
