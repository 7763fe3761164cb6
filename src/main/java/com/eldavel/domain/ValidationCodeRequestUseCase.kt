/*
 * Requests a validation code through the coroutine-based FlowUseCase base, handing the
 * CodeRequestBody to the profile repository.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.ProfileRepository
import com.eldavel.rest.body.CodeRequestBody
import com.eldavel.rest.response.ValidationCodeResponse
import javax.inject.Inject

class ValidationCodeRequestUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) : FlowUseCase<ValidationCodeResponse, CodeRequestBody>() {

    override suspend fun makeRequest(codeRequestBody: CodeRequestBody?): ValidationCodeResponse? {
        // A null body is forwarded as null, because no check is made here.
        return profileRepository.requestValidationCode(codeRequestBody)
    }
}
