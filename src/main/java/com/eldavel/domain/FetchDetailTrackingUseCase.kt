/*
 * Fetches tracking detail as a suspend request via FlowUseCase, passing the nullable Int id to the
 * tracking repository without any null check.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.TrackingRepository
import com.eldavel.rest.response.DetailTrackingResponse
import javax.inject.Inject

class FetchDetailTrackingUseCase @Inject constructor(private val repository: TrackingRepository) :
    FlowUseCase<DetailTrackingResponse, Int?>() {
    override suspend fun makeRequest(param: Int?): DetailTrackingResponse {
        return repository.fetchDetailTracking(param)
    }
}
