/*
 * Forwards warning-site, inbox and search queries to the REST service as suspend calls. Each
 * argument is passed through without checks or defaults, so paging and filtering are decided
 * entirely by the caller.
 */
package com.eldavel.repository

import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.response.DailyReportDataResponse
import com.eldavel.rest.response.WarningInboxDataResponse
import com.eldavel.rest.response.WarningSiteDataResponse
import javax.inject.Inject

class WarningRepository @Inject constructor(
    private val eldaVelRestService: EldaVelRestService) {

    /**
     * Pages are requested one at a time. A null status is passed through unchanged.
     */
    suspend fun getWarningSiteList(page: Int, status: Int?): WarningSiteDataResponse{
        return eldaVelRestService.getWarningSite(page, status)
    }

    /**
     * Paging and status work the same way as in getWarningSiteList.
     */
    suspend fun getWarningInbox(page: Int, status: Int?): WarningInboxDataResponse {
        return eldaVelRestService.getWarningInbox(page, status)
    }

    suspend fun newWarningSearch(
        id: Int?,
        type: String?,
        page: Int?,
        categoryId: Int?,
        day: String?,
        month: String?,
        year: String?,
        section: String?,
        order: String?,
        status: String?
    ): DailyReportDataResponse {
        // All ten filters are nullable and are passed by position. Several of them share the
        // String type, so a reordering, such as swapping day and month, would still compile but
        // send the wrong filter.
        return eldaVelRestService.newWarningSearch(
            id,
            type,
            page,
            categoryId,
            day,
            month,
            year,
            section,
            order,
            status
        )
    }
}
