/*
 * Pairs an email with a device string; both are required and cannot be null.
 */
package com.eldavel.rest.body

data class EmailLoginBody(
    private val email: String,
    private val device: String
)
