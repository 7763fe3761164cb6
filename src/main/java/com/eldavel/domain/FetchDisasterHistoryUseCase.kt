/*
 * Fetches a disaster's history as a suspend request via FlowUseCase, handing the nullable Int
 * parameter unchanged to the disaster repository.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.DisasterRepository
import com.eldavel.rest.response.DisasterHistoryDataResponse
import javax.inject.Inject

class FetchDisasterHistoryUseCase @Inject constructor(private val disasterRepository: DisasterRepository) :
    FlowUseCase<DisasterHistoryDataResponse, Int?>() {
    override suspend fun makeRequest(param: Int?): DisasterHistoryDataResponse {
        return disasterRepository.fetchDisasterHistory(param)
    }
}
