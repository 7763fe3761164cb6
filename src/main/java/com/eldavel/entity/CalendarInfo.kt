/*
 * A device calendar offered as a bottom-sheet choice and titled by its display name. The account
 * and owner names are carried only through the parcel, which holds a long followed by three
 * strings.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class CalendarInfo(
    private val id: Long,
    private val displayName: String,
    private val accountName: String,
    private val ownerName: String
) : Parcelable, BaseBottomSheetData {
    companion object CREATOR : Parcelable.Creator<CalendarInfo> {
        override fun createFromParcel(parcel: Parcel): CalendarInfo {
            return CalendarInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CalendarInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun getId(): Int {
        // Narrows the Long id to its low 32 bits, so 4294967297 becomes 1.
        return id.toInt()
    }

    override fun getTitle(): String {
        return displayName
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(displayName)
        parcel.writeString(accountName)
        parcel.writeString(ownerName)
    }

    override fun describeContents(): Int {
        return 0
    }

}
