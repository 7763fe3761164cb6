/*
 * Sends a disaster body through the disaster repository from the FlowUseCase suspend hook and
 * returns its SubmitDisasterResponse.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.DisasterRepository
import com.eldavel.rest.body.DisasterBody
import com.eldavel.rest.response.SubmitDisasterResponse
import javax.inject.Inject

class SubmitDisasterUseCase @Inject constructor(private val disasterRepository: DisasterRepository) :
FlowUseCase<SubmitDisasterResponse, DisasterBody>(){

    /**
     * Null is passed straight on, so any null handling is left to the repository.
     */
    override suspend fun makeRequest(body: DisasterBody?): SubmitDisasterResponse =
            disasterRepository.sendDisaster(body)
}
