/*
 * Models one disaster report read from the JSON keys in its annotations, and shows it on a map as
 * either a cluster item or a plain marker. Both paths use the same position and label. Parcel
 * writes and reads must keep the same field order, with the photo count written just before the
 * photos.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem

data class Disaster(
    @SerializedName("disaster_id")
    val disasterId: Int,
    @SerializedName("category")
    val category: String,
    @SerializedName("marker_label")
    val markerLabel: String,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("route")
    val route: String?,
    @SerializedName("date_miliseconds")
    val createdAt: Long,
    @SerializedName("photos")
    val photos: List<RemotePhoto>
) : Parcelable, ClusterItem {

    /**
     * Built fresh from latitude and longitude on each call.
     */
    override fun getPosition(): LatLng {
        return LatLng(latitude, longitude)
    }

    /**
     * Snippet and title both return markerLabel, and so does the marker from mapMarker.
     */
    override fun getSnippet(): String {
        return markerLabel
    }

    override fun getTitle(): String {
        return markerLabel
    }

    override fun getZIndex(): Float {
        return 0F
    }

    /**
     * distance and markerSelected are not parceled and are left out of data-class equals; after a
     * parcel round trip they are back to "" and false.
     */
    var distance: String = ""

    var markerSelected: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(disasterId)
        out.writeString(category)
        out.writeString(markerLabel)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeString(route)
        out.writeLong(createdAt)
        // For example, two photos write 2 and then each photo in turn; createFromParcel repeats
        // that many photo reads.
        out.writeInt(photos.size)
        photos.forEach { it.writeToParcel(out, flags) }
    }

    fun mapMarker(): MarkerOptions {
        return MarkerOptions()
            .position(LatLng(latitude, longitude))
            .title(markerLabel)
            .snippet(markerLabel)
    }

    companion object CREATOR : Parcelable.Creator<Disaster> {
        override fun createFromParcel(parcel: Parcel): Disaster {
            return Disaster(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readLong(),
                ArrayList<RemotePhoto>().apply {
                    repeat(parcel.readInt()) { _ ->
                        add(RemotePhoto.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Disaster?> {
            return arrayOfNulls(size)
        }
    }
}
