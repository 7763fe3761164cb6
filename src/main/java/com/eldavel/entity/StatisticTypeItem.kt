/*
 * Parcels one statistic type row: writeToParcel and the Parcel constructor both handle name first,
 * then total.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One type row of a statistic detail: its name and total.
 */
data class StatisticTypeItem(
    @SerializedName("name") val name: String,
    @SerializedName("total") val total: String
) : Parcelable {

    /**
     * Both strings are asserted non-null, so a parcel holding a null for either throws a
     * NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(total)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StatisticTypeItem> {
        override fun createFromParcel(parcel: Parcel): StatisticTypeItem = StatisticTypeItem(parcel)

        override fun newArray(size: Int): Array<StatisticTypeItem?> = arrayOfNulls(size)
    }
}
