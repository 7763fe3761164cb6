/*
 * Holds one route as Gson reads it from JSON keys such as route_id and route_name, and lets it
 * pass between Android components as a Parcel. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, so the two must be changed together.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

//route
data class Route (

    @SerializedName("route_id")
    val routeId: Int,

    @SerializedName("route_number")
    val routeNumber: String,

    @SerializedName("route_name")
    val routeName: String,

    @SerializedName("from_section")
    val fromSection: String,

    @SerializedName("to_section")
    val toSection: String,

    @SerializedName("user_route")
    val userRoute: Boolean

):Parcelable{

    /**
     * Each string uses !! because writeToParcel writes only non-null properties. userRoute is
     * rebuilt from an int flag, where any non-zero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(routeId)
        parcel.writeString(routeNumber)
        parcel.writeString(routeName)
        parcel.writeString(fromSection)
        parcel.writeString(toSection)
        parcel.writeInt(if (userRoute) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Route> {
        override fun createFromParcel(parcel: Parcel): Route {
            return Route(parcel)
        }

        override fun newArray(size: Int): Array<Route?> {
            return arrayOfNulls(size)
        }
    }
}
