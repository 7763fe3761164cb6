package com.eldavel.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * One recorded route tracking in the tracking list.
 */
@Parcelize
data class Tracking(
    @SerializedName("tracking_id")
    val trackingId: Int,
    @SerializedName("date")
    val date: Long,
    @SerializedName("username")
    val username: String?,
    @SerializedName("total_length")
    val totalLength: String,
    @SerializedName("total_time")
    val totalTime: String,
    @SerializedName("total_route")
    val totalRoute: String,
    @SerializedName("fuel_amount")
    val fuelAmount: Double?,
    @SerializedName("capacity")
    val capacity: Double?,
    @SerializedName("compose_key")
    val composeKey: String
) : Parcelable
