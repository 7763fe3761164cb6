/*
 * Fetches warning statistics from WarningStatisticRepository for an optional report filter.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.entity.ReportStatisticParam
import com.eldavel.repository.WarningStatisticRepository
import com.eldavel.rest.response.WarningStatisticResponse
import javax.inject.Inject

class FetchWarningStatisticUseCase @Inject constructor(
    private val warningStatisticRepository: WarningStatisticRepository
) : FlowUseCase<WarningStatisticResponse, ReportStatisticParam?>() {

    /**
     * param is passed on even when null; this method has no null check of its own.
     */
    override suspend fun makeRequest(param: ReportStatisticParam?): WarningStatisticResponse? =
        warningStatisticRepository.fetchWarningStatisticData(param)

}
