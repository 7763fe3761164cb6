/*
 * Forwards a nullable id map to MaterialOrderRepository.removeMOF from a suspending request.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.MaterialOrderRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class RemoveMaterialOrderUseCase @Inject constructor(private val repository: MaterialOrderRepository) : FlowUseCase<BaseResponse, Map<String, Int?>>() {
    /**
     * The map, null included, is passed on unchecked.
     */
    override suspend fun makeRequest(params: Map<String, Int?>?) = repository.removeMOF(params)
}
