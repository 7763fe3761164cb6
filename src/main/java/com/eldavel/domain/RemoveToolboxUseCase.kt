/*
 * Forwards a nullable id map to ToolboxRepository.removeToolbox from a suspending request.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.ToolboxRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class RemoveToolboxUseCase @Inject constructor(private val repository: ToolboxRepository) : FlowUseCase<BaseResponse, Map<String, Int?>>() {
    /**
     * The map, null included, is passed on unchecked.
     */
    override suspend fun makeRequest(params: Map<String, Int?>?) = repository.removeToolbox(params)
}
