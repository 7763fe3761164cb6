/*
 * Fetches disaster photo data as a suspend request via FlowUseCase, forwarding the nullable Int
 * parameter as is to the disaster repository.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.DisasterRepository
import com.eldavel.rest.response.DisasterPhotoDataResponse
import javax.inject.Inject

class FetchDisasterPhotoUseCase @Inject constructor(private val disasterRepository: DisasterRepository) :
    FlowUseCase<DisasterPhotoDataResponse, Int?>() {
    override suspend fun makeRequest(param: Int?): DisasterPhotoDataResponse {
        return disasterRepository.fetchDisasterPhoto(param)
    }
}
