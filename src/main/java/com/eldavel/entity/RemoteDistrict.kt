/*
 * Carries a district and its routes as received through Gson, exposes it to bottom sheets through
 * BaseBottomSheetData, converts it into the local District model, and passes it between components
 * as a Parcelable. Routes are parceled inline after their count, and the CREATOR reads them back
 * in the same order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RemoteDistrict(
    @SerializedName("district_id") val districtId: Int,
    @SerializedName("branch_id") private val branchId: Int,
    @SerializedName("district_name") val districtName: String,
    @SerializedName("user_district") val userDistrict: Boolean,
    @SerializedName("routes") val remoteRoutes: List<RemoteRoute>
): Parcelable, BaseBottomSheetData {

    override fun getId(): Int {
        return districtId
    }

    override fun getTitle(): String {
        return districtName
    }

    /**
     * Builds the District from the scalar fields, then appends each route converted by
     * toLocalRoute in remote order; an empty list adds nothing.
     */
    fun toLocalDistrict(): District {
        val district = District(districtId, branchId, districtName, userDistrict)
        val listOfRoutes = remoteRoutes.map { remoteRoute -> remoteRoute.toLocalRoute() }
        district.routes.addAll(listOfRoutes)
        return district
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(districtId)
        parcel.writeInt(branchId)
        parcel.writeString(districtName)
        // The Boolean is stored as 1 or 0, and the reader turns any nonzero int back into true.
        parcel.writeInt(if (userDistrict) 1 else 0)
        // Size first, then each route written in place
        parcel.writeInt(remoteRoutes.size)
        for (route in remoteRoutes) {
            route.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemoteDistrict> {
        /**
         * List(count) calls RemoteRoute's creator count times on the same parcel, so each route
         * must read exactly what its writeToParcel wrote.
         */
        override fun createFromParcel(source: Parcel): RemoteDistrict {
            return RemoteDistrict(
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readInt() != 0,
                List(source.readInt()) { RemoteRoute.CREATOR.createFromParcel(source) }
            )
        }

        override fun newArray(size: Int): Array<RemoteDistrict?> {
            return arrayOfNulls(size)
        }
    }
}
