/*
 * Groups a named district with its list of routes; it is mapped from JSON by Gson and can be shown
 * as a bottom-sheet entry. For parceling it writes the name, then the route count, then each
 * route's own fields in turn, and createFromParcel reads them back in that order through
 * CompanyRoute.CREATOR.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CompanyDistrict(
    @SerializedName("district_name")
    var districtName: String,
    @SerializedName("route")
    var routes: List<CompanyRoute>
) : BaseBottomSheetData, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(districtName)
        // The count goes first so the reader knows how many routes follow; for two routes the
        // parcel holds the name, 2, then each route's fields.
        parcel.writeInt(routes.size)
        for (item in routes) {
            // Each route writes only its fields and no type marker, so the reader must rebuild
            // them with CompanyRoute.CREATOR.
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every district returns id 0, so callers cannot tell districts apart by id, only by title.
     */
    override fun getId(): Int = 0
    override fun getTitle(): String = districtName

    class Creator : Parcelable.Creator<CompanyDistrict> {
        override fun createFromParcel(parcel: Parcel): CompanyDistrict {
            val districtName = parcel.readString()!!
            val size = parcel.readInt()
            // Sized to the stored count so adding the routes needs no regrowth; a count of 0 gives
            // an empty list.
            val routes = ArrayList<CompanyRoute>(size)
            repeat(size) {
                val component = CompanyRoute.CREATOR.createFromParcel(parcel)
                routes.add(component)
            }
            return CompanyDistrict(districtName, routes)
        }

        override fun newArray(size: Int): Array<CompanyDistrict?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyDistrict> = Creator()
    }
}
