/*
 * Unpacks ReportStatisticParam into type, stateId, month and year, in that order, for one suspend
 * call. A null param sends all four as null.
 */
package com.eldavel.repository

import com.eldavel.entity.ReportStatisticParam
import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.response.ReportStatisticResponse
import javax.inject.Inject

class ReportStatisticRepository @Inject constructor(private val eldaVelRestService: EldaVelRestService) {

    suspend fun fetchReportStatisticData(param: ReportStatisticParam?): ReportStatisticResponse {
        return eldaVelRestService.fetchReportStatistic(param?.type, param?.stateId, param?.month, param?.year)
    }

}
