/*
 * Calls UserRepository.requestRemoveAccount from a suspending request that needs no input.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.UserRepository
import com.eldavel.rest.response.RequestRemoveResponse
import javax.inject.Inject

class RequestRemoveAccountUseCase @Inject constructor(
    private val userRepository: UserRepository,
) : FlowUseCase<RequestRemoveResponse, Void?>() {

    /**
     * The Void? parameter is ignored, so callers can pass null.
     */
    override suspend fun makeRequest(params: Void?) = userRepository.requestRemoveAccount()
}
