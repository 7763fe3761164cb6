/*
 * Mutable search parameters whose defaults are page 1, id 0 and null for every string. They are
 * Parcelable so a filled-in search can be handed between screens. Strings are written directly,
 * because Parcel strings can carry null. The nullable id is the only field that uses a presence
 * flag.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class MofSearchParam(
    var type: String? = null,
    var id: Int? = 0,
    var page: Int = 1,
    var month: String? = null,
    var year: String? = null,
    var status: String? = null,
    var order: String? = null
): Parcelable {
    /**
     * For id, a leading 0 means null and no value follows; otherwise the next int is the id. For
     * example, id = 5 is written as 1, 5 and reads back as 5, while a null id is written as 0
     * alone.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // presence flag, followed by the value when present
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // page is non-null, so it needs no presence flag and takes exactly one int slot.
        parcel.writeInt(page)
        parcel.writeString(month)
        parcel.writeString(year)
        parcel.writeString(status)
        parcel.writeString(order)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MofSearchParam> {
        override fun createFromParcel(parcel: Parcel): MofSearchParam {
            return MofSearchParam(parcel)
        }

        override fun newArray(size: Int): Array<MofSearchParam?> {
            return arrayOfNulls(size)
        }
    }

}
