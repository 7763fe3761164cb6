/*
 * Pairs a phone number with a non-null code, serialized as verify_code.
 */
package com.eldavel.rest.body

import com.google.gson.annotations.SerializedName

data class VerifyOtpPhoneNumberBody(
    val phone: String?,
    @SerializedName("verify_code")
    val verifyCode: String
)
