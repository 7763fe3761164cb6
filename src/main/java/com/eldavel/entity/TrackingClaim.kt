/*
 * Carries one claim entry parsed from JSON by Gson through the serialized names, and flattens it
 * into an Android Parcel so it can pass between components. writeToParcel and the Parcel
 * constructor must touch the six fields in the same order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrackingClaim(
    @SerializedName("id") val id: String,
    @SerializedName("refer_no") val referNo: String,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("status") val status: String,
    @SerializedName("date") val date: Long
) : Parcelable {
    /**
     * Every string is read with !!, so a parcel holding a null string here throws instead of
     * building a claim.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(referNo)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(status)
        parcel.writeLong(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackingClaim> {
            override fun createFromParcel(parcel: Parcel) = TrackingClaim(parcel)

            override fun newArray(size: Int): Array<TrackingClaim?> {
                return arrayOfNulls(size)
            }
        }
    }
}
