/*
 * Sends a toolbox activity edit body to the toolbox repository from the FlowUseCase suspend hook
 * and returns its BaseResponse.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.ToolboxRepository
import com.eldavel.rest.body.ToolboxActivityBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class UpdateToolboxActivityUseCase @Inject constructor(private val repository: ToolboxRepository) :
        FlowUseCase<BaseResponse, ToolboxActivityBody>(){

    /**
     * The body goes on as it is, null included, so any null handling is left to the repository.
     */
    override suspend fun makeRequest(body: ToolboxActivityBody?): BaseResponse =
        repository.editToolboxActivity(body)
}
