/*
 * Suspending profile edit that hands the body straight to UserRepository.editProfileFlow and
 * returns its BaseResponse.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.UserRepository
import com.eldavel.rest.body.EditProfileBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class EditProfileFlowUseCase @Inject constructor(
    private val userRepository: UserRepository
) : FlowUseCase<BaseResponse, EditProfileBody>() {

    /**
     * Unlike the Single-based edits, there is no null check, so a null param reaches the
     * repository as it is.
     */
    override suspend fun makeRequest(param: EditProfileBody?): BaseResponse {
        return userRepository.editProfileFlow(param)
    }
}
