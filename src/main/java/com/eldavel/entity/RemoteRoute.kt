/*
 * Holds one route record decoded by Gson from JSON. It can be listed in a bottom sheet through
 * BaseBottomSheetData, passed through a Parcel, and converted to the local Route entity. The
 * parcel constructor and writeToParcel must keep one field order. equals and hashCode come from
 * the data class over all seven properties.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RemoteRoute(
    @SerializedName("route_id")
    val routeId: Int,
    @SerializedName("route_number")
    val routeNumber: String?,
    @SerializedName("route_name")
    val routeName: String,
    @SerializedName("from_section")
    val fromSection: String,
    @SerializedName("to_section")
    val toSection: String,
    @SerializedName("user_route")
    val userRoute: Boolean,
    @SerializedName("quantity_inspection_type")
    val quantityInspectionType: String?,
) : BaseBottomSheetData {
    override fun getId(): Int = this.routeId

    /**
     * Puts the route number before the name when there is one: "12" with "Main" gives "12 Main",
     * while a null or empty number gives just "Main".
     */
    override fun getTitle(): String = routeNumber.takeUnless(String?::isNullOrEmpty)?.let { "$it $routeName" } ?: routeName

    /**
     * Reads in the order writeToParcel writes. The !! makes a null routeName, fromSection or
     * toSection throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
    )

    /**
     * quantityInspectionType has no counterpart in Route and is dropped. A null routeNumber
     * becomes "".
     */
    fun toLocalRoute(): Route = Route(
        routeId = routeId,
        routeNumber = routeNumber.orEmpty(),
        routeName = routeName,
        fromSection = fromSection,
        toSection = toSection,
        userRoute = userRoute,
    )

    /**
     * Keep this order matched to the Parcel constructor; userRoute travels as a 1 or 0 int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(routeId)
        parcel.writeString(routeNumber)
        parcel.writeString(routeName)
        parcel.writeString(fromSection)
        parcel.writeString(toSection)
        parcel.writeInt(if (userRoute) 1 else 0)
        parcel.writeString(quantityInspectionType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RemoteRoute> {
        override fun createFromParcel(parcel: Parcel): RemoteRoute = RemoteRoute(parcel)

        override fun newArray(size: Int): Array<RemoteRoute?> = arrayOfNulls(size)
    }
}
