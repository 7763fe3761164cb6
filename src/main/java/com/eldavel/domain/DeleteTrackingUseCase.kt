/*
 * Deletes a tracking entry by sending its id under "tracking_id" through TrackingRepository in a
 * suspend FlowUseCase request.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.TrackingRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class DeleteTrackingUseCase @Inject constructor(
    private val repository: TrackingRepository
) : FlowUseCase<BaseResponse, Int?>() {
    /**
     * A null id is still sent, as a null "tracking_id" entry.
     */
    override suspend fun makeRequest(id: Int?): BaseResponse? =
        repository.deleteTracking(
            mutableMapOf<String, Int?>().apply { put("tracking_id", id) }
        )
}
