package com.eldavel.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * One toolbox meeting in the toolbox list.
 */
@Parcelize
data class Toolbox(
    @SerializedName("tool_id")
    val toolboxId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("date_created")
    val dateCreated: Long,
    @SerializedName("time")
    val time: String?,
    @SerializedName("location")
    val location: String,
    @SerializedName("worker")
    val worker: String,
    @SerializedName("photos")
    val photos: List<RemotePhoto>,
    @SerializedName("compose_key")
    val composeKey: String
) : Parcelable
