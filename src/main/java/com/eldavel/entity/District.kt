/*
 * Models a district that carries its routes, for Gson mapping and Parcelable transfer. Each route
 * is parcelled inline after a count, so a District and its routes travel as one parcel.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class District(@SerializedName("district_id") val districtId: Int, @SerializedName("branch_id") val branchId: Int,
                    @SerializedName("district_name") val districtName: String, @SerializedName("user_district") val userDistrict: Boolean = false,
                    @SerializedName("routes") val routes: MutableList<Route> = ArrayList()) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(districtId)
        parcel.writeInt(branchId)
        parcel.writeString(districtName)
        // A Parcel has no direct boolean slot used here, so true is written as 1 and false as 0.
        parcel.writeInt(if (userDistrict) 1 else 0)
        // The count goes first so the reader knows how many route blocks follow. For example, two
        // routes write 2, then two route blocks.
        parcel.writeInt(routes.size)

        for (route in routes) {
            route.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<District> {
        override fun createFromParcel(parcel: Parcel): District {
            // Kotlin evaluates arguments left to right, which keeps these reads in write order.
            // The last argument reads the count and then calls Route's creator that many times.
            return District(parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readInt() != 0, MutableList(parcel.readInt()) { Route.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<District?> {
            return arrayOfNulls(size)
        }
    }
}
