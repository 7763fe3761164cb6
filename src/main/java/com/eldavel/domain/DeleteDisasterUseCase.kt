/*
 * Deletes a disaster by sending its id to DisasterRepository.deleteDisaster under the key
 * "disaster_id".
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.DisasterRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class DeleteDisasterUseCase @Inject constructor(private val disasterRepository: DisasterRepository) : FlowUseCase<BaseResponse, Int>() {

    override suspend fun makeRequest(id: Int?): BaseResponse {
        // The map allows null values, so a null id is still sent as {"disaster_id": null} rather
        // than rejected.
        val map = mutableMapOf<String, Int?>()
        map["disaster_id"] = id
        return disasterRepository.deleteDisaster(map)
    }
}
