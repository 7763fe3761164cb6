/*
 * Groups a list of possibly null FormData entries under a uuid and a type, and makes the whole
 * group Parcelable. The list is written as a count followed by one presence flag per entry, with
 * the entry's own parcel data after each 1 flag, and the parcel constructor reads that layout back
 * in the same order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class Quantity(
    val uuid: String,
    val typeId: Int,
    val typeName: String,
    val data: MutableList<FormData?> = mutableListOf()
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<FormData?>(size).apply {
                repeat(size) {
                    // A 0 flag restores a null slot; otherwise FormData.CREATOR reads the entry in
                    // place from the same parcel.
                    add(if (parcel.readInt() == 0) null else FormData.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeInt(typeId)
        parcel.writeString(typeName)
        // For data [a, null] this writes 2, then 1 and a's fields, then 0.
        parcel.writeInt(data.size)
        data.forEach {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Quantity> {
            override fun createFromParcel(parcel: Parcel): Quantity {
                return Quantity(parcel)
            }

            override fun newArray(size: Int): Array<Quantity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
