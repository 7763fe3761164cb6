/*
 * Three boolean flags made Parcelable. Each is stored as the int 1 or 0, in the order quarry,
 * assign, quantity.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class MofEditMenu(val quarry: Boolean, val assign: Boolean, val quantity: Boolean): Parcelable {
    /**
     * Any nonzero int reads back as true. The read order must match writeToParcel, or the flags
     * swap values without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (quarry) 1 else 0)
        parcel.writeInt(if (assign) 1 else 0)
        parcel.writeInt(if (quantity) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MofEditMenu> {
        override fun createFromParcel(parcel: Parcel): MofEditMenu {
            return MofEditMenu(parcel)
        }

        override fun newArray(size: Int): Array<MofEditMenu?> {
            return arrayOfNulls(size)
        }
    }
}
