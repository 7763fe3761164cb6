/*
 * Forwards a nullable id map to TrackingRepository.removeTrackingRoute from a suspending request.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.TrackingRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class RemoveTrackingRouteUseCase @Inject constructor(private val repository: TrackingRepository) : FlowUseCase<BaseResponse, Map<String, Int?>>() {
    /**
     * The map, null included, is passed on unchecked.
     */
    override suspend fun makeRequest(params: Map<String, Int?>?) = repository.removeTrackingRoute(params)
}
