/*
 * Holds one state option read by Gson and parcels stateId, stateName and selected, in that order,
 * for the Parcel constructor to read back; stateName is read with !!, so it must not be null when
 * written.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One state of the monthly report filter.
 */
data class FilterState(
    @SerializedName("state_id") val stateId: Int,
    @SerializedName("state_name") val stateName: String,
    @SerializedName("selected") val selected: Boolean = false
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stateId)
        parcel.writeString(stateName)
        // The flag travels as 1 or 0.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterState> {
        override fun createFromParcel(parcel: Parcel): FilterState = FilterState(parcel)

        override fun newArray(size: Int): Array<FilterState?> = arrayOfNulls(size)
    }
}
