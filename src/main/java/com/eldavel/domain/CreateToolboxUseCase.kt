/*
 * Forwards a toolbox body from a suspending request to ToolboxRepository.addToolbox and returns
 * the CreateToolboxResponse it produces.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.ToolboxRepository
import com.eldavel.rest.body.ToolboxBody
import com.eldavel.rest.response.CreateToolboxResponse
import javax.inject.Inject

class CreateToolboxUseCase @Inject constructor(private val repository: ToolboxRepository) : FlowUseCase<CreateToolboxResponse, ToolboxBody>() {

    /**
     * A null body is passed through to the repository rather than rejected here.
     */
    override suspend fun makeRequest(body: ToolboxBody?): CreateToolboxResponse {
        return repository.addToolbox(body)
    }
}
