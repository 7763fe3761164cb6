/*
 * Represents one month entry in a bottom-sheet list by its epoch-milliseconds timestamp, and makes
 * it Parcelable. The title is that instant formatted by Util.simpleFormattedMonth, and the entry
 * reports itself disabled when it is the selected one.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.eldavel.util.Util

import java.util.Date

data class DateMenu(
    private val timeMillis: Long,
    private val selected: Boolean
) : BaseBottomSheetData, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt() != 0
    )

    /**
     * toInt keeps only the low 32 bits of the timestamp, so 4294967301 ms becomes id 5.
     */
    override fun getId(): Int {
        return timeMillis.toInt()
    }

    override fun getTitle(): String {
        return Util.simpleFormattedMonth(Date(timeMillis))
    }

    override fun isEnabled(): Boolean {
        return !selected
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timeMillis)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateMenu> {
        override fun createFromParcel(parcel: Parcel): DateMenu {
            return DateMenu(parcel)
        }

        override fun newArray(size: Int): Array<DateMenu?> {
            return arrayOfNulls(size)
        }
    }



}
