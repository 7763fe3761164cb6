/*
 * Parcels one sort-order option by writing name, value and selected in the order the Parcel
 * constructor reads them back; both strings are read with !!, so they must be non-null when
 * written.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One sort order of a search filter; value is what the search request sends.
 */
data class FilterOrder(
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String,
    @SerializedName("selected") val selected: Boolean = false
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterOrder> {
        override fun createFromParcel(parcel: Parcel): FilterOrder = FilterOrder(parcel)

        override fun newArray(size: Int): Array<FilterOrder?> = arrayOfNulls(size)
    }
}
