/*
 * Holds a possibly null id token and a device string; both fields are mutable.
 */
package com.eldavel.rest.body

data class GoogleLoginBody(
    private var id_token: String?,
    private var device: String
)
