/*
 * Represents a selectable filter option for a bottom sheet through BaseBottomSheetData, pairing a
 * display name with a value, and is parcelled as two strings in name-then-value order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StatisticFilter(
    @SerializedName("name") private val name: String,
    @SerializedName("value") private val value: String
) : Parcelable, BaseBottomSheetData {
    /**
     * The id comes from the hash code of value, so two filters with equal value strings report the
     * same id whatever their names.
     */
    override fun getId(): Int = value.hashCode()
    override fun getTitle(): String = name

    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        writeString(name)
        writeString(value)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<StatisticFilter> {
        override fun createFromParcel(parcel: Parcel) = StatisticFilter(parcel)
        override fun newArray(size: Int) = arrayOfNulls<StatisticFilter>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StatisticFilter> = Creator()
    }
}
