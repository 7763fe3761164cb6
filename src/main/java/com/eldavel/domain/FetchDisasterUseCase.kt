/*
 * Fetches disaster data filtered by a DisasterParam as a suspend request via FlowUseCase, passing
 * the param, even when null, straight to the repository.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.entity.DisasterParam
import com.eldavel.repository.DisasterRepository
import com.eldavel.rest.response.DisasterDataResponse
import javax.inject.Inject

class FetchDisasterUseCase @Inject constructor(private val repository: DisasterRepository) :
    FlowUseCase<DisasterDataResponse, DisasterParam?>() {
    override suspend fun makeRequest(param: DisasterParam?): DisasterDataResponse {
        return repository.fetchDisasterData(param)
    }
}
