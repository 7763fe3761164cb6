/*
 * Holds one statistics row from JSON. Its counts arrive as strings, and progress and remaining
 * also accept the total_tan and total_tong keys.
 */
package com.eldavel.entity

import com.google.gson.annotations.SerializedName

data class WarningStatisticProgress(
    @SerializedName("id") private val progressId: Int,
    @SerializedName("name") val title: String,
    @SerializedName("all") val total: String,
    @SerializedName("complete", alternate = ["total_tan"]) val progress: String,
    @SerializedName("incomplete", alternate = ["total_tong"]) val remaining: String,
    @SerializedName("url") val url: String?
)
