/*
 * Verifies a one-time code sent to a phone number or email and stores the resulting login data.
 * makeRequest builds the body that matches the param's form mode and calls the matching user
 * repository method. onRequestDone then runs the base behaviour and saves the returned
 * LoginResponse through the same repository.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.UserRepository
import com.eldavel.rest.body.VerifyOtpEmailBody
import com.eldavel.rest.body.VerifyOtpPhoneNumberBody
import com.eldavel.rest.response.LoginResponse
import com.eldavel.ui.MobileLoginActivity
import javax.inject.Inject

class VerifyOtpCodeUseCase @Inject constructor(
    private val userRepository: UserRepository
) : FlowUseCase<LoginResponse, VerifyOtpCodeUseCase.SendOtpParam>() {

    override suspend fun makeRequest(param: SendOtpParam?): LoginResponse? {
        // Only PhoneNumberFormMode takes the phone path. Any other mode, and a null param, goes to
        // the email branch, where a null param yields a body with null fields.
        return if (param?.formMode == MobileLoginActivity.FormMode.PhoneNumberFormMode) {
            val body = VerifyOtpPhoneNumberBody(param.emailOrPhone, param.otp)
            userRepository.verifyOtpPhoneNumber(body = body)
        } else {
            val body = VerifyOtpEmailBody(param?.emailOrPhone, param?.otp)
            userRepository.verifyOtpEmail(body = body)
        }
    }

    override fun onRequestDone(result: LoginResponse) {
        // The base implementation runs first, and the user data is saved after it.
        super.onRequestDone(result)

        userRepository.saveUserData(result)
    }

    data class SendOtpParam(
        val formMode: MobileLoginActivity.FormMode,
        val emailOrPhone: String,
        val otp: String
    )
}
