/*
 * Request body that carries a single nullable access token.
 */
package com.eldavel.rest.body

data class SendTokenBody(
	private val access_token: String?
)
