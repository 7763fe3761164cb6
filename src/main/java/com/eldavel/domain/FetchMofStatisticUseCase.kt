/*
 * Fetches material order statistics as a suspend FlowUseCase request. The ReportStatisticParam,
 * null included, goes unchecked to fetchMofStatisticData, and its possibly null
 * WarningStatisticResponse is returned as is.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.entity.ReportStatisticParam
import com.eldavel.repository.MaterialOrderRepository
import com.eldavel.rest.response.WarningStatisticResponse
import javax.inject.Inject

class FetchMofStatisticUseCase @Inject constructor(private val materialOrderRepository: MaterialOrderRepository) :
    FlowUseCase<WarningStatisticResponse, ReportStatisticParam>() {

    override suspend fun makeRequest(param: ReportStatisticParam?): WarningStatisticResponse? {
        return materialOrderRepository.fetchMofStatisticData(param)
    }
}
