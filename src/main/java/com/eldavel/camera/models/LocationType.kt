/*
 * Enum with two values, Public and Private, that parcels itself by writing its constant name as a
 * string and rebuilds it by looking that name up.
 */
package com.eldavel.camera.models

import android.os.Parcel
import android.os.Parcelable

enum class LocationType : Parcelable {

    Public,

    Private;

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationType> {
            // A null string fails at the !! and an unknown name makes valueOf throw, so the parcel
            // must hold a name written by writeToParcel.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<LocationType>(size)
        }
    }
}
