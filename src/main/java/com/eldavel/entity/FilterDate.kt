/*
 * Describes one selectable month with its year, month and a list of day strings, read by Gson from
 * "month_name" or "name" and carried through a Parcel. Its title is monthName and its id is
 * derived from that name, so two entries with the same name share an id.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.UUID

data class FilterDate(
    @SerializedName(value = "month_name", alternate = ["name"]) val monthName: String,
    @SerializedName("year") val year: String,
    @SerializedName("month") val month: String,
    @SerializedName("day") val days: List<String>,
    @SerializedName("selected") val selected: Boolean
) : BaseBottomSheetData, Parcelable {
    /**
     * createStringArrayList mirrors writeStringList, and the !! assertions hold because every
     * field writeToParcel writes is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(monthName)
        parcel.writeString(year)
        parcel.writeString(month)
        parcel.writeStringList(days)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The id is the hash of monthName.
     */
    override fun getId(): Int = monthName.hashCode()

    override fun getTitle(): String = monthName

    companion object CREATOR : Parcelable.Creator<FilterDate> {
        override fun createFromParcel(parcel: Parcel): FilterDate {
            return FilterDate(parcel)
        }

        override fun newArray(size: Int): Array<FilterDate?> {
            return arrayOfNulls(size)
        }
    }
}
