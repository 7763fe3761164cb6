package com.eldavel.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * One attendee of a toolbox meeting and when the attendance was taken.
 */
@Parcelize
data class ToolboxAttend(
    @SerializedName("attend_name")
    val attendName: String,
    @SerializedName("date_created")
    val dateCreated: Long,
    @SerializedName("cidb_info")
    val cidbInfo: Boolean = false
) : Parcelable
