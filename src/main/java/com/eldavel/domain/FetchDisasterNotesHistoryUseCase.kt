/*
 * Fetches a disaster's notes history as a suspend request via FlowUseCase; the nullable Int
 * parameter reaches the disaster repository unchecked.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.DisasterRepository
import com.eldavel.rest.response.DisasterNotesHistoryDataResponse
import javax.inject.Inject

class FetchDisasterNotesHistoryUseCase @Inject constructor(private val disasterRepository: DisasterRepository) :
    FlowUseCase<DisasterNotesHistoryDataResponse, Int?>() {
    override suspend fun makeRequest(param: Int?): DisasterNotesHistoryDataResponse {
        return disasterRepository.fetchDisasterNotesHistory(param)
    }
}
