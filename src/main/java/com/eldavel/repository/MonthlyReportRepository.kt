package com.eldavel.repository

import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.response.MonthlyReportDataResponse
import javax.inject.Inject

class MonthlyReportRepository @Inject constructor(
    private val eldaVelRestService: EldaVelRestService
) {

    /**
     * Arguments are forwarded unchanged. Null filters pass through to the service.
     */
    suspend fun getMonthlyReport(year: Int?, month: Int?, stateId: Int?, page: Int?): MonthlyReportDataResponse {
        return eldaVelRestService.getMonthlyReport(year, month, stateId, page)
    }

}
