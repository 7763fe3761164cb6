/*
 * Login request body holding a login type, an optional code and a device string.
 */
package com.eldavel.rest.body

data class MobileLoginBody(private val loginType: Int,
                           private val code: String?,
                           private val device: String) {
    companion object
}
