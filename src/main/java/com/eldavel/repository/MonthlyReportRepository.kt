/*
 * Fetches the monthly report from the remote service in a suspend call, passing company, month,
 * year and branch through unchanged; any of them may be null.
 */
package com.eldavel.repository

import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.response.MonthlyReportDataResponse
import javax.inject.Inject

class MonthlyReportRepository @Inject constructor(
    private val eldaVelRestService: EldaVelRestService
) {

    suspend fun getMonthlyReport(companyId: Int?, month: Int?, year: Int?, branchId: Int?): MonthlyReportDataResponse {
        return eldaVelRestService.getMonthlyReport(companyId, month, year, branchId)
    }

}
