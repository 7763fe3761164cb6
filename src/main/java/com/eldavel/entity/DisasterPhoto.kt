/*
 * Holds a photo's id, path and uuid so it can be used as a BasePhoto and passed between Android
 * components as a Parcelable. Only the path feeds the BasePhoto accessors. The other accessors
 * return fixed empty values.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class DisasterPhoto(val id: Int, val path: String, val uuid: String): BasePhoto, Parcelable {

    /**
     * The stored path is returned unchanged as the image URL.
     */
    override fun getImageUrl(): String {
        return path
    }

    override fun latLng(): LatLng? {
        return null
    }

    override fun getImageCaption(): String? {
        return null
    }

    /**
     * Zero stands in for the creation time because no timestamp field exists.
     */
    override fun getImageCreatedAt(): Long {
        return 0
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is int, string, string, and createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(path)
        dest.writeString(uuid)
    }

    companion object CREATOR : Parcelable.Creator<DisasterPhoto> {
        override fun createFromParcel(parcel: Parcel): DisasterPhoto {
            return DisasterPhoto(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DisasterPhoto?> {
            return arrayOfNulls(size)
        }
    }
}
