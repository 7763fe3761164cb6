/*
 * Holds one tracking record from JSON, with each property bound to its JSON key through Gson's
 * SerializedName, and implements Parcelable so the record can travel inside a Parcel.
 * writeToParcel writes the fields in a fixed sequence, and Creator.createFromParcel reads them
 * back in exactly that sequence, so the two must change together. Nested TrackingRoute items go
 * through their own writeToParcel and CREATOR.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * districtName, route and shareLink may be null; the other strings must be non-null both here and
 * when read back from a Parcel.
 */
data class DetailTracking(
    @SerializedName("tracking_id")
    private val trackingId: Int,
    @SerializedName("location")
    val location: String,
    @SerializedName("total_distance")
    val totalDistance: String,
    @SerializedName("time_taken")
    val timeTaken: String,
    @SerializedName("user")
    val user: String,
    @SerializedName("district_name")
    private val districtName: String?,
    @SerializedName("route")
    private val route: String?,
    @SerializedName("routes")
    val routes: List<TrackingRoute>,
    @SerializedName("date_created")
    val dateCreated: Long,
    @SerializedName("start_trip")
    val startTrip: Long,
    @SerializedName("end_trip")
    val endTrip: Long,
    @SerializedName("share_link")
    val shareLink: String?,
    @SerializedName("show_delete_button")
    val showDeleteButton: Boolean
): Parcelable {

    /**
     * Rebuilds a DetailTracking field by field, mirroring the write sequence in writeToParcel.
     */
    class Creator : Parcelable.Creator<DetailTracking> {
        override fun createFromParcel(parcel: Parcel): DetailTracking {
            val trackingId = parcel.readInt()
            val location = parcel.readString()
            val totalDistance = parcel.readString()
            val timeTaken = parcel.readString()
            val user = parcel.readString()
            val districtName = parcel.readString()
            val route = parcel.readString()
            val routes = mutableListOf<TrackingRoute>()
            // The count is read once when the range is built, so a stored 2 reads two
            // TrackingRoute entries and a stored 0 leaves the list empty.
            for (i in 0 until parcel.readInt()) {
                routes.add(TrackingRoute.CREATOR.createFromParcel(parcel))
            }
            val dateCreated = parcel.readLong()
            val startTrip = parcel.readLong()
            val endTrip = parcel.readLong()
            val shareLink = parcel.readString()
            // Any non-zero int reads as true; writeToParcel only ever writes 1 or 0.
            val showDeleteButton = parcel.readInt() != 0

            // The !! on location, totalDistance, timeTaken and user throws NullPointerException if
            // the Parcel held null for any of them.
            return DetailTracking(
                trackingId,
                location!!,
                totalDistance!!,
                timeTaken!!,
                user!!,
                districtName,
                route,
                routes,
                dateCreated,
                startTrip,
                endTrip,
                shareLink,
                showDeleteButton
            )
        }

        override fun newArray(size: Int): Array<DetailTracking?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailTracking> = Creator()
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(trackingId)
        out.writeString(location)
        out.writeString(totalDistance)
        out.writeString(timeTaken)
        out.writeString(user)
        out.writeString(districtName)
        out.writeString(route)
        // The size goes before the items so that createFromParcel knows how many routes to read.
        out.writeInt(routes.size)
        routes.forEach { data -> data.writeToParcel(out, flags) }
        out.writeLong(dateCreated)
        out.writeLong(startTrip)
        out.writeLong(endTrip)
        out.writeString(shareLink)
        // Stores the Boolean as an int, with 1 for true and 0 for false.
        out.writeInt(if(showDeleteButton) 1 else 0)
    }
}
