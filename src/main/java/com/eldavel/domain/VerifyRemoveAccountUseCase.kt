/*
 * Sends an account removal verification as a string map to the user repository, through the
 * coroutine FlowUseCase base.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.UserRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class VerifyRemoveAccountUseCase  @Inject constructor(
    private val userRepository: UserRepository
) : FlowUseCase<BaseResponse, Map<String, String>>() {

    override suspend fun makeRequest(param: Map<String, String>?): BaseResponse? {
        // A null param becomes an empty map, so the repository never receives null.
        return userRepository.verifyRemoveAccount(
            param ?: mapOf()
        )
    }
}
