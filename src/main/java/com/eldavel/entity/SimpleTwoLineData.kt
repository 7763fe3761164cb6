/*
 * Wraps an id, a title and a subtitle as a two-line bottom sheet item that can be passed as a
 * Parcel. firstLine returns the title and secondLine returns the subtitle.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class SimpleTwoLineData(
    private val itemId: Long,
    private val title: String,
    private val subtitle: String
) : BaseTwoLineBottomSheetData, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {}


    /**
     * Writes the id as a long, then the title, then the subtitle. The Parcel constructor reads
     * them back in the same order with readLong and two readString calls.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(itemId)
        parcel.writeString(title);
        parcel.writeString(subtitle);
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun firstLine(): String {
        return title
    }

    override fun secondLine(): String {
        return subtitle
    }

    companion object CREATOR : Parcelable.Creator<SimpleTwoLineData> {
        override fun createFromParcel(parcel: Parcel): SimpleTwoLineData {
            return SimpleTwoLineData(parcel)
        }

        override fun newArray(size: Int): Array<SimpleTwoLineData?> {
            return arrayOfNulls(size)
        }
    }
}
