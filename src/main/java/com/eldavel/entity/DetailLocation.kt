/*
 * Holds a route's encoded polyline string and its distance, read from JSON through Gson keys and
 * passed between Android components as a Parcel. The private constructor reads the two values in
 * the same order writeToParcel writes them.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DetailLocation(
    @SerializedName("polyline")
    val polyline: String?,
    @SerializedName("distance")
    val distance: Double
) : Parcelable {

    private constructor(source: Parcel) : this(
        polyline = source.readString(),
        distance = source.readDouble()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(polyline)
        writeDouble(distance)
    }

    class Creator : Parcelable.Creator<DetailLocation> {
        override fun createFromParcel(source: Parcel): DetailLocation = DetailLocation(source)
        override fun newArray(size: Int): Array<DetailLocation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailLocation> = Creator()
    }
}
