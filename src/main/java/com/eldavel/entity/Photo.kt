/*
 * Holds one photo's id, type, coordinates, file path, creation time, uuid and extraType, and
 * exposes them through the BasePhoto overrides. It can also build a Google Maps marker at its
 * coordinates and can be sent through a Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the same eight fields in the same order and with the same types, or every field read
 * after a mismatch is shifted. equals and hashCode cover all eight fields, including the mutable
 * latitude and longitude.
 */
package com.eldavel.entity

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class Photo(
    val id: Int,
    val type: String,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    val path: String,
    val createdAt: Long = System.currentTimeMillis(),
    val uuid: String,
    val extraType: Int = 0
) : BasePhoto {
    override fun getImageUrl(): String = path

    override fun getImageCreatedAt(): Long = createdAt

    override fun getImageCaption(): String = type

    /**
     * Parses the fixed color string into HSV and passes only the hue (hsvValues[0], 0 to 360
     * degrees) to defaultMarker, so saturation and brightness have no effect; the color is parsed
     * again on every call.
     */
    fun googleMapMarker(): MarkerOptions {
        val hsvValues = FloatArray(3)
        // colorToHSV fills the array as hue, saturation, value, which is why the array needs three
        // slots.
        Color.colorToHSV(Color.parseColor("#d0021b"), hsvValues)
        return MarkerOptions()
            .position(latLng())
            .icon(BitmapDescriptorFactory.defaultMarker(hsvValues[0]))
    }

    override fun latLng(): LatLng {
        return LatLng(latitude, longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in CREATOR: Int, String, Double, Double, String,
     * Long, String, Int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(path)
        parcel.writeLong(createdAt)
        parcel.writeString(uuid)
        parcel.writeInt(extraType)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Photo) return false
        if (id != other.id) return false
        if (type != other.type) return false
        // compareTo is used instead of != so that NaN equals NaN and 0.0 differs from -0.0; this
        // matches Double.hashCode and keeps equals consistent with hashCode.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (path != other.path) return false
        if (createdAt != other.createdAt) return false
        if (uuid != other.uuid) return false
        if (extraType != other.extraType) return false
        return true
    }

    /**
     * Folds each field in with a factor of 31, using the same fields as equals so that equal
     * photos always hash equally.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + type.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + extraType
        return result
    }

    override fun toString(): String {
        return "Photo(id=$id, type=$type, latitude=$latitude, longitude=$longitude, path=$path, createdAt=$createdAt, uuid=$uuid, extraType=$extraType)"
    }

    companion object CREATOR : Parcelable.Creator<Photo> {
        /**
         * Arguments are positional and follow the write order, so the constructor defaults for
         * latitude, longitude, createdAt and extraType are never used here. The !! on each string
         * throws if that string was written as null.
         */
        override fun createFromParcel(parcel: Parcel): Photo {
            return Photo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }
}
