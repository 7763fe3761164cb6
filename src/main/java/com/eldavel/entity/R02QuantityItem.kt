/*
 * Represents one quantity row keyed by itemId, with a mutable width, thickness, guard rail value
 * and validation flag that default to zero or false.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class R02QuantityItem(
    val itemId: String,
    val rangeName: String,
    var width: Double = 0.0,
    var thickness: Double = 0.0,
    var guardRail: Int = 0,
    var validated: Boolean = false
) : Parcelable {
    /**
     * Equality and hashing use only itemId, so changing width or validated does not change how the
     * item is found in hashed collections.
     */
    override fun equals(other: Any?): Boolean {
        return itemId == (other as R02QuantityItem).itemId
    }

    override fun hashCode(): Int {
        return itemId.hashCode()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        dest.writeString(rangeName)
        dest.writeDouble(width)
        dest.writeDouble(thickness)
        dest.writeInt(guardRail)
        // The boolean is stored as an int, 1 for true; createFromParcel treats any nonzero value
        // as true.
        dest.writeInt(if (validated) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<R02QuantityItem> {
        /**
         * Both strings are asserted non-null, so a null in either slot throws on read.
         */
        override fun createFromParcel(parcel: Parcel) =
            R02QuantityItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<R02QuantityItem?> = arrayOfNulls(size)
    }
}
