/*
 * Sends a map of string keys to integer values to the toolbox repository's check-in from the
 * FlowUseCase suspend hook.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.ToolboxRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class ToolboxCheckInUseCase @Inject constructor(private val repository: ToolboxRepository) :
        FlowUseCase<BaseResponse, Map<String, Int>>(){
    /**
     * A null or empty map is passed on as it is.
     */
    override suspend fun makeRequest(params: Map<String, Int>?): BaseResponse? =
        repository.toolboxCheckIn(params)
}
