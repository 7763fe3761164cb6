/*
 * Sends an invitation body through ToolboxRepository.sendInvitation from a suspending request.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.ToolboxRepository
import com.eldavel.rest.body.InvitationBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class SendInvitationUseCase @Inject constructor(private val repository: ToolboxRepository) : FlowUseCase<BaseResponse, InvitationBody>() {
    /**
     * The body, null included, is handed to the repository with no check here.
     */
    override suspend fun makeRequest(params: InvitationBody?) = repository.sendInvitation(params)
}
