/*
 * Forwards the two validation-code calls, request and confirm, to EldaVelRestService as suspend
 * functions. Both return the same ValidationCodeResponse type and pass a null body through
 * unchanged.
 */
package com.eldavel.repository

import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.body.CodeRequestBody
import com.eldavel.rest.body.VerifyCodeBody
import com.eldavel.rest.response.ValidationCodeResponse
import javax.inject.Inject

class ProfileRepository @Inject constructor(private val eldaVelRestService: EldaVelRestService) {

    suspend fun requestValidationCode(body: CodeRequestBody?): ValidationCodeResponse {
        return eldaVelRestService.requestValidationCode(body)
    }

    suspend fun confirmValidationCode(body: VerifyCodeBody?): ValidationCodeResponse {
        return eldaVelRestService.confirmValidationCode(body)
    }
}
