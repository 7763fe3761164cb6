/*
 * Fetches disaster detail as a suspend request run through FlowUseCase, handing the Int? id, null
 * included, straight to the disaster repository.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.DisasterRepository
import com.eldavel.rest.response.DetailDisasterResponse
import javax.inject.Inject

class FetchDetailDisasterUseCase @Inject constructor(private val disasterRepository: DisasterRepository) :
    FlowUseCase<DetailDisasterResponse, Int?>() {
    override suspend fun makeRequest(param: Int?): DetailDisasterResponse {
        return disasterRepository.fetchDetailDisaster(param)
    }
}
