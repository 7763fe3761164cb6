/*
 * Enum of capture modes that parcels itself as its constant name and rebuilds the constant from
 * that name when unparcelled.
 */
package com.eldavel.camera.models

import android.os.Parcel
import android.os.Parcelable

enum class Mode : Parcelable {

    // can be Picture or Video or All
    All, Picture, Video;

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Mode> {
            // The read must match the single writeString in writeToParcel; a null or renamed
            // constant throws instead of returning a default.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Mode>(size)
        }
    }
}
