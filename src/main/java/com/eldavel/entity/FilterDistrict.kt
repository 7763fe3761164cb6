/*
 * Holds one district option as Gson reads it from the filter JSON, with selected marking the
 * ticked entry, and passes between screens as a Parcelable whose constructor reads districtId,
 * districtName and selected in the order writeToParcel writes them.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The district a report search is narrowed to.
 */
data class FilterDistrict(
    @SerializedName("district_id") val districtId: Int,
    @SerializedName("district_name") val districtName: String,
    @SerializedName("selected") val selected: Boolean = false
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(districtId)
        parcel.writeString(districtName)
        // Written as 1 or 0 and read back by comparing with 0.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterDistrict> {
        override fun createFromParcel(parcel: Parcel): FilterDistrict = FilterDistrict(parcel)

        override fun newArray(size: Int): Array<FilterDistrict?> = arrayOfNulls(size)
    }
}
