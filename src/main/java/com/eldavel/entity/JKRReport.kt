/*
 * Carries one report group decoded by Gson and copies it through an Android Parcel and back. Gson
 * fills it from JSON keys such as "title" and "label_box". The parcel constructor must read fields
 * in the same order that writeToParcel writes them: id, compose key, two nullable strings, the
 * total, the month, the list as a count followed by its items, and then the filter.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class JKRReport(
    @SerializedName("id")
    private val jkrId: Long,
    @SerializedName("compose_key")
    val composeKey: String,
    @SerializedName("title")
    val category: String?,
    @SerializedName("label_box")
    val categoryCode: String?,
    @SerializedName("total_report")
    val totalReport: Int,
    @SerializedName("month")
    val month: String?,
    @SerializedName("list")
    val reportList: List<ReportList>,
    @SerializedName("webview_filter")
    val webviewFilter: WebViewFilter
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        mutableListOf<ReportList>().apply {
            // The count written first says how many ReportList entries follow. Items carry no type
            // marker, so each one is rebuilt with ReportList.CREATOR.
            val count = parcel.readInt()
            for (i in 0 until count) {
                add(ReportList.CREATOR.createFromParcel(parcel))
            }
        },
        WebViewFilter.CREATOR.createFromParcel(parcel)
    )

    /**
     * Writes fields in the same order the parcel constructor reads them, so reordering either side
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(jkrId)
        parcel.writeString(composeKey)
        parcel.writeString(category)
        parcel.writeString(categoryCode)
        parcel.writeInt(totalReport)
        parcel.writeString(month)
        parcel.writeInt(reportList.size)
        reportList.forEach { it.writeToParcel(parcel, flags) }
        webviewFilter.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<JKRReport> {
        override fun createFromParcel(parcel: Parcel): JKRReport = JKRReport(parcel)
        override fun newArray(size: Int): Array<JKRReport?> = arrayOfNulls(size)
    }
}
