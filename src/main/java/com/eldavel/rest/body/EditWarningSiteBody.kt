/*
 * Holds the fields of a warning site edit and parcels them with the same presence-flag scheme. A
 * nullable number is written as a 1 and then the value, or as a lone 0 for null, while strings
 * carry their own nulls. The Gson annotations map warningId, routeId, latitude and longitude to
 * the JSON keys warning_id, route_id, lat and long.
 */
package com.eldavel.rest.body

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EditWarningSiteBody(
    val type: String? = null,
    @SerializedName("warning_id")
    private val warningId: Int? = null,
    private val section: String? = null,
    @SerializedName("route_id")
    private val routeId: Int? = null,
    @SerializedName("lat")
    private val latitude: Double? = null,
    @SerializedName("long")
    private val longitude: Double? = null
) : Parcelable {
    /**
     * Reads in write order: type, warningId, section, routeId, latitude, then longitude, with each
     * number taking its flag first.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() }
    )

    @SuppressLint("WrongConstant")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        if (warningId != null) {
            parcel.writeInt(1)
            parcel.writeInt(warningId)
        } else {
            parcel.writeInt(0)
        }
        // section is a String here, so writeString stores it, and a null needs no flag.
        parcel.writeString(section)
        if (routeId != null) {
            parcel.writeInt(1)
            parcel.writeInt(routeId)
        } else {
            parcel.writeInt(0)
        }
        // A null latitude writes only 0, so the reader goes straight on to the longitude flag.
        if (latitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        } else {
            parcel.writeInt(0)
        }
        if (longitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it; it rebuilds instances through the parcel
     * constructor.
     */
    @SuppressLint("ParcelCreator")
    companion object CREATOR : Parcelable.Creator<EditWarningSiteBody> {
        override fun createFromParcel(parcel: Parcel): EditWarningSiteBody {
            return EditWarningSiteBody(parcel)
        }

        override fun newArray(size: Int): Array<EditWarningSiteBody?> {
            return arrayOfNulls(size)
        }
    }
}
