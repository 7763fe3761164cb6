/*
 * Hands a disaster photo body to the disaster repository from the FlowUseCase suspend hook and
 * returns its BaseResponse.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.DisasterRepository
import com.eldavel.rest.body.DisasterPhotoBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class SubmitDisasterPhotoUseCase @Inject constructor(private val disasterRepository: DisasterRepository):
        FlowUseCase<BaseResponse, DisasterPhotoBody>() {

    /**
     * A null body is not rejected here and reaches the repository unchanged.
     */
    override suspend fun makeRequest(body: DisasterPhotoBody?): BaseResponse =
            disasterRepository.sendDisasterPhoto(body)
}
