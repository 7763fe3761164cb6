package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName

/**
 * A company or district the user has subscribed to notifications of.
 */
data class SubscribeItem(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)
