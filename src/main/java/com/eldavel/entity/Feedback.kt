/*
 * Holds one feedback text and its creation time as a Long, read from the JSON keys date_created
 * and feedback, as a Parcelable.
 */
package com.eldavel.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Feedback(
    @SerializedName("date_created") val dateCreated: Long,
    @SerializedName("feedback") val feedback: String,
) : Parcelable
