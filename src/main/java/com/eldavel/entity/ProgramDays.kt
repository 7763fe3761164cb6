/*
 * Groups one day value with its list of ProgramDaysItem entries, read from the JSON keys day and
 * lists. The Parcel layout is the day, then the item count, then each item's fields written inline
 * by the item itself.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProgramDays(
    @SerializedName("day")
    val day: Long,
    @SerializedName("lists")
    val list: List<ProgramDaysItem>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(day)
        // The count comes first so the reader knows how many items follow. With two items, the
        // layout is day, 2, then the four fields of the first item, then the four fields of the
        // second.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgramDays) return false
        if (day != other.day) return false
        // List equality compares element by element in order, using ProgramDaysItem.equals.
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        var result = day.hashCode()
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProgramDays(day=$day, list=$list)"
    }

    companion object CREATOR : Parcelable.Creator<ProgramDays> {
        override fun createFromParcel(parcel: Parcel): ProgramDays {
            val day = parcel.readLong()
            val size = parcel.readInt()
            // List(size) runs the lambda size times in index order, so the items come back in
            // their original order; a count of 0 gives an empty list.
            return ProgramDays(day, List(size) {
                ProgramDaysItem.CREATOR.createFromParcel(parcel)
            })
        }

        override fun newArray(size: Int): Array<ProgramDays?> {
            return arrayOfNulls(size)
        }
    }

}
