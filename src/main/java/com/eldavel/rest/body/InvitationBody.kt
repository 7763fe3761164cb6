/*
 * Request body pairing a tool id with a phone number under snake_case JSON keys.
 */
package com.eldavel.rest.body

import com.google.gson.annotations.SerializedName

data class InvitationBody(
    @SerializedName("tool_id") private var toolId: Int?,
    @SerializedName("phone_number") private var phoneNumber: String
)
