/*
 * Fetches a JKR district report from the remote service in a suspend call, passing type, month,
 * year and filter through unchanged.
 */
package com.eldavel.repository

import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.response.JKRReportDataResponse
import javax.inject.Inject

class JKRReportRepository @Inject constructor(
    private val eldaVelRestService: EldaVelRestService
) {

    suspend fun getJKRDistrictReport(type: String?, month: Int?, year: Int?, filter: Int?): JKRReportDataResponse {
        return eldaVelRestService.getJKRDistrictReport(type, month, year, filter)
    }

}
