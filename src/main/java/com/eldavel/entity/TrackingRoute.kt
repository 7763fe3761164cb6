/*
 * Holds one route from JSON, made of its id plus district, route and section text, and copies the
 * fields to and from a Parcel. The property routeId maps to the JSON key id.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrackingRoute(
    @SerializedName("id") val routeId: Int,
    @SerializedName("district_name") val districtName: String,
    @SerializedName("route") val route: String,
    @SerializedName("section") val section: String
) : Parcelable {
    /**
     * Reads an int and then three strings, in the order writeToParcel writes them. A null string
     * fails at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(routeId)
        parcel.writeString(districtName)
        parcel.writeString(route)
        parcel.writeString(section)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackingRoute> {
            override fun createFromParcel(parcel: Parcel) = TrackingRoute(parcel)

            override fun newArray(size: Int): Array<TrackingRoute?> {
                return arrayOfNulls(size)
            }
        }
    }
}
