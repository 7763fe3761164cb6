/*
 * Groups QuantityBody entries under a uuid and parcels them as one unit: the uuid, then the entry
 * count, then each entry written by its own writeToParcel. The Parcel constructor reverses these
 * steps, so the count must match the number of entries that follow.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable

data class QuantityWrapperBody(
        private val uuid: String,
        val data: MutableList<QuantityBody> = mutableListOf()) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<QuantityWrapperBody> = object : Parcelable.Creator<QuantityWrapperBody> {
            override fun newArray(size: Int): Array<QuantityWrapperBody?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): QuantityWrapperBody {
                return QuantityWrapperBody(parcel)
            }
        }
    }

    override fun describeContents() = 0

    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt().let { size ->
                ArrayList<QuantityBody>(size).apply {
                    for (i in 0 until size) {
                        add(QuantityBody.CREATOR.createFromParcel(parcel))
                    }
                }
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(uuid)
            writeInt(data.size)
            data.forEach { it.writeToParcel(parcel, flags) }
        }
    }
}
