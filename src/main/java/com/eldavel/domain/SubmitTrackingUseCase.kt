/*
 * Submits a tracking body through the tracking repository from the FlowUseCase suspend hook and
 * returns its SubmitTrackingResponse.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.TrackingRepository
import com.eldavel.rest.body.TrackingBody
import com.eldavel.rest.response.SubmitTrackingResponse
import javax.inject.Inject

class SubmitTrackingUseCase @Inject constructor(private val trackingRepository: TrackingRepository):
        FlowUseCase<SubmitTrackingResponse, TrackingBody>() {

    /**
     * A null body is forwarded unchanged, with no check at this layer.
     */
    override suspend fun makeRequest(body: TrackingBody?): SubmitTrackingResponse =
            trackingRepository.submitTracking(body)
}
