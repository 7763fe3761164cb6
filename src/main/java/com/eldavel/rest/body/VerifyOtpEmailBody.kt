/*
 * Pairs an email with a code; Gson names the code field verify_code.
 */
package com.eldavel.rest.body

import com.google.gson.annotations.SerializedName

data class VerifyOtpEmailBody(
    val email: String?,
    @SerializedName("verify_code")
    val verifyCode: String?
)
