/*
 * Carries one monthly statistic row from JSON into Android parcels, with the JSON key total_m2
 * feeding the total property. Only name is public; the other properties are private to the class.
 * Writing and reading follow the same seven-field order: id, name, type, group month, group year,
 * month name and total.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StatisticItem(
    @SerializedName("id") private val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") private val type: String,
    @SerializedName("group_month") private val groupMonth: Int,
    @SerializedName("group_year") private val groupYear: Int,
    @SerializedName("month_name") private val monthName: String,
    @SerializedName("total_m2") private val total: String
) : Parcelable {
    /**
     * Each readString result is forced non-null, so the parcel must hold non-null strings in the
     * five string slots that writeToParcel fills.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(name)
        writeString(type)
        writeInt(groupMonth)
        writeInt(groupYear)
        writeString(monthName)
        writeString(total)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<StatisticItem> {
        override fun createFromParcel(parcel: Parcel) = StatisticItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<StatisticItem>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatisticItem> = Creator()
    }
}
