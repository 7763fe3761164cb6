/*
 * Passes a disaster edit body to the disaster repository from the FlowUseCase suspend hook and
 * returns its BaseResponse.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.DisasterRepository
import com.eldavel.rest.body.EditDisasterBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class UpdateDisasterUseCase @Inject constructor(private val repository: DisasterRepository) :
FlowUseCase<BaseResponse, EditDisasterBody>() {

    /**
     * A null body is handed on unchanged, so this layer adds no null check.
     */
    override suspend fun makeRequest(body: EditDisasterBody?): BaseResponse =
        repository.editDisaster(body)
}
