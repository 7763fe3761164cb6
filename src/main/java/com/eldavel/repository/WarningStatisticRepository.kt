/*
 * Breaks an optional ReportStatisticParam into the four separate filter arguments that the
 * warning-statistic endpoint takes.
 */
package com.eldavel.repository

import com.eldavel.entity.ReportStatisticParam
import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.response.WarningStatisticResponse
import javax.inject.Inject

class WarningStatisticRepository @Inject constructor(
    private val eldaVelRestService: EldaVelRestService) {

    /**
     * A null param sends all four filters as null.
     */
    suspend fun fetchWarningStatisticData(param: ReportStatisticParam?): WarningStatisticResponse {
        // The fields go by position in the order type, stateId, month, year, so this order must
        // match the service's parameters.
        return eldaVelRestService.fetchWarningStatistic(
            param?.type,
            param?.stateId,
            param?.month,
            param?.year
        )
    }
}
