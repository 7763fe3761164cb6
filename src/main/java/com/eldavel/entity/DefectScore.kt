/*
 * Holds an integer score keyed by a string, along with an int id and a uuid, and makes it
 * Parcelable. value is mutable, so the score can change after creation.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class DefectScore(
    private val id: Int,
    val key: String,
    var value: Int,
    private var uuid: String
) : Parcelable {
    /**
     * The field order id, key, value, uuid must match writeToParcel. Reading a null string here
     * throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(key)
        parcel.writeInt(value)
        parcel.writeString(uuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DefectScore> {
        override fun createFromParcel(parcel: Parcel): DefectScore {
            return DefectScore(parcel)
        }

        override fun newArray(size: Int): Array<DefectScore?> {
            return arrayOfNulls(size)
        }
    }
}
