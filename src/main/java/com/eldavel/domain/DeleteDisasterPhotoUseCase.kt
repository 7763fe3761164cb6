/*
 * Deletes a disaster photo by sending its id to DisasterRepository.deleteDisasterPhoto under the
 * key "photo_id".
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.DisasterRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class DeleteDisasterPhotoUseCase @Inject constructor(private val disasterRepository: DisasterRepository) : FlowUseCase<BaseResponse, Int>() {

    override suspend fun makeRequest(id: Int?): BaseResponse {
        // The map allows null values, so a null id is still sent as {"photo_id": null} rather than
        // rejected.
        val map = mutableMapOf<String, Int?>()
        map["photo_id"] = id
        return disasterRepository.deleteDisasterPhoto(map)
    }
}
