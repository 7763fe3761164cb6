/*
 * Records a tracking route by passing an AddTrackingBody to TrackingRepository.addTrackingRoute as
 * a suspending FlowUseCase request.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.TrackingRepository
import com.eldavel.rest.body.AddTrackingBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class AddTrackingRouteUseCase @Inject constructor(
    private val repository: TrackingRepository
) : FlowUseCase<BaseResponse, AddTrackingBody>() {

    override suspend fun makeRequest(body: AddTrackingBody?): BaseResponse {
        // A null body is forwarded to the repository as is.
        return repository.addTrackingRoute(body)
    }

}
