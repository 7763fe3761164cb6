/*
 * Describes one chart bar for a monthly statistic, filled by Gson from JSON and passed between
 * Android components as a Parcel. The parcel constructor and writeToParcel must keep the same
 * order of eleven values, with the nested progress list written as a count followed by each
 * element. The incomplete and complete properties also accept the alternate JSON keys listed in
 * their annotations.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName


data class StatisticChartItem(
    @SerializedName("bar_id") val barId: Int = 0,
    @SerializedName("month_name") val title: String = "",
    @SerializedName("month") val month: Int = 0,
    @SerializedName("year") val year: Int = 0,
    @SerializedName("total") var total: String = "0",
    @SerializedName("total_bar") var totalBar: Float = 0f,
    @SerializedName("all") var all: String = "0",
    @SerializedName(value = "incomplete", alternate = ["total_tan", "kilometer"]) var incomplete: String = "0",
    @SerializedName(value = "complete", alternate = ["total_tong"]) var complete: String = "0",
    @SerializedName("lists") var list: List<ReportStatisticDetailProgress> = emptyList(),
    @SerializedName("selected") var selected: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<ReportStatisticDetailProgress>().apply {
            // Reads the list size before its elements, matching writeToParcel; a size of 0 leaves
            // the list empty and moves straight on to the selected flag.
            for (i in 0 until parcel.readInt()) {
                add(ReportStatisticDetailProgress.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(barId)
        writeString(title)
        writeInt(month)
        writeInt(year)
        writeString(total)
        writeFloat(totalBar)
        writeString(all)
        writeString(incomplete)
        writeString(complete)
        writeInt(list.size)
        list.forEach { it.writeToParcel(this, flags) }
        // The Boolean travels as an int: true is written as 1, and the constructor reads it back
        // as 1 != 0, which is true.
        writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<StatisticChartItem> {
        override fun createFromParcel(parcel: Parcel) = StatisticChartItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<StatisticChartItem>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatisticChartItem> = Creator()
    }
}
