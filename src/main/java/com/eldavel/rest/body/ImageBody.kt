/*
 * Holds a photo id with its latitude, longitude and a creation time stored as a Long. It parcels
 * these as four fixed fields with no null flags, since none of them is nullable.
 */
package com.eldavel.rest.body

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class ImageBody(
    private val photo_id: Int,
    private val latitude: Double,
    private val longitude: Double,
    private val createdAt: Long
) : Parcelable {
    /**
     * Reads an int, two doubles and then a long, in the same order writeToParcel writes them;
     * swapping latitude and longitude on either side alone would exchange their values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong()
    ) {
    }

    @SuppressLint("WrongConstant")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(photo_id)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeLong(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    @SuppressLint("ParcelCreator")
    companion object CREATOR : Parcelable.Creator<ImageBody> {
        override fun createFromParcel(parcel: Parcel): ImageBody {
            return ImageBody(parcel)
        }

        override fun newArray(size: Int): Array<ImageBody?> {
            return arrayOfNulls(size)
        }
    }
}
