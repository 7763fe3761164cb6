/*
 * Models a statistic menu entry shown in a bottom sheet through BaseBottomSheetData, exposing its
 * id and title via getId and getTitle while the backing fields stay private. It is parcelled as
 * id, title, value and show, in that order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StatisticMenu(
    @SerializedName("id") private val menuId: Int,
    @SerializedName("name") private val menuTitle: String,
    @SerializedName("value") val value: String,
    @SerializedName("show") val show: Boolean
) : Parcelable, BaseBottomSheetData {
    override fun getId(): Int = menuId

    override fun getTitle(): String = menuTitle

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        writeInt(menuId)
        writeString(menuTitle)
        writeString(value)
        // The show flag is stored as an int, 1 for true and 0 for false, and the constructor turns
        // it back into a Boolean with != 0.
        writeInt(if(show) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<StatisticMenu> {
        override fun createFromParcel(parcel: Parcel) = StatisticMenu(parcel)
        override fun newArray(size: Int) = arrayOfNulls<StatisticMenu>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatisticMenu> = Creator()
    }
}
