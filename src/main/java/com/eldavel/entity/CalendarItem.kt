/*
 * A month entry for a bottom-sheet picker, identified by month and year. The selected flag is
 * carried along but ignored by equals and hashCode, so a selected copy and an unselected copy
 * compare equal.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class CalendarItem(
    val month: String,

    val year: Int? = 0,

    val selected: Boolean = false,

    ) : Parcelable, BaseBottomSheetData {

    companion object CREATOR : Parcelable.Creator<CalendarItem> {
        override fun createFromParcel(parcel: Parcel): CalendarItem {
            return CalendarItem(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CalendarItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is CalendarItem && month == other.month && year == other.year
    }

    override fun hashCode(): Int {
        // Adding an Int? to a String concatenates, so month March with year 2024 hashes the string
        // "March2024" and a null year hashes "Marchnull".
        var result = month
        result += year
        return result.hashCode()
    }


    override fun getId(): Int {
        // Requires a non-null year, and a null year throws here.
        return year!!
    }

    override fun getTitle(): String {
        return month
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(month)
        // a leading flag tells whether a year follows
        if (year == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(year)
        }
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
