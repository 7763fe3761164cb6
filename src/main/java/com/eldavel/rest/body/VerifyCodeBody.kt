/*
 * Carries a verification code with its type and a new value.
 */
package com.eldavel.rest.body

data class VerifyCodeBody(val type: String, val code: Int, val new: String)
