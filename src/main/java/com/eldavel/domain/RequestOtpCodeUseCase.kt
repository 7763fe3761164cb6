/*
 * Requests an OTP code by building a one-entry body keyed by the form mode's type, then choosing
 * the phone or email endpoint.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.UserRepository
import com.eldavel.rest.response.BaseResponse
import com.eldavel.ui.MobileLoginActivity
import javax.inject.Inject

class RequestOtpCodeUseCase @Inject constructor(
    private val userRepository: UserRepository
) : FlowUseCase<BaseResponse, RequestOtpCodeUseCase.OtpParam>() {

    data class OtpParam(val formMode: MobileLoginActivity.FormMode, val emailOrPhone: String)

    override suspend fun makeRequest(param: OtpParam?): BaseResponse {
        val body = LinkedHashMap<String?, String?>()
        /**
         * With a null param, the single entry maps null to null.
         */
        body[param?.formMode?.type] = param?.emailOrPhone

        /**
         * Only PhoneNumberFormMode reaches the phone endpoint; any other mode, or a null param,
         * goes to requestOtpEmail.
         */
        return if (param?.formMode == MobileLoginActivity.FormMode.PhoneNumberFormMode) {
            userRepository.requestOtpPhoneNumber(body)
        } else {
            userRepository.requestOtpEmail(body)
        }
    }
}
