/*
 * Confirms a validation code through the FlowUseCase base, forwarding the VerifyCodeBody to the
 * profile repository.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.ProfileRepository
import com.eldavel.rest.body.VerifyCodeBody
import com.eldavel.rest.response.ValidationCodeResponse
import javax.inject.Inject

class VerifyValidationCodeUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) : FlowUseCase<ValidationCodeResponse, VerifyCodeBody>() {

    override suspend fun makeRequest(verifyCodeBody: VerifyCodeBody?): ValidationCodeResponse? {
        // A null body is passed on unchanged, with no check here.
        return profileRepository.confirmValidationCode(verifyCodeBody)
    }
}
