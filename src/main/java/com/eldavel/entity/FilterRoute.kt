/*
 * Carries one route option read by Gson and exposes it to bottom-sheet lists through
 * BaseBottomSheetData, mapping routeId, routeName and selected onto getId, getTitle and
 * isItemSelected. It parcels those three fields in the same order the Parcel constructor reads
 * them, with selected as 1 or 0.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One route of a search filter.
 */
data class FilterRoute(
    @SerializedName("route_id") val routeId: Int,
    @SerializedName("route_name") val routeName: String,
    @SerializedName("selected") val selected: Boolean = false
) : BaseBottomSheetData, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun getId(): Int = routeId

    override fun getTitle(): String = routeName

    override fun isItemSelected(): Boolean = selected

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(routeId)
        parcel.writeString(routeName)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterRoute> {
        override fun createFromParcel(parcel: Parcel): FilterRoute = FilterRoute(parcel)

        override fun newArray(size: Int): Array<FilterRoute?> = arrayOfNulls(size)
    }
}
