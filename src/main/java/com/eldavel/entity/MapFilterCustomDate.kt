/*
 * Represents one month-and-year date option for a bottom-sheet list, with month and year kept as
 * strings. It is written to a Parcel as three strings and a 0/1 flag.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson fills name from either the "name" key or the "month_name" key.
 */
data class MapFilterCustomDate(
    @SerializedName(value = "name", alternate = ["month_name"])
    val name: String,
    @SerializedName("month")
    val month: String,
    @SerializedName("year")
    val year: String,
    @SerializedName("selected")
    val selected: Boolean
): BaseBottomSheetData, Parcelable {

    private constructor(parcel: Parcel): this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    /**
     * The id comes from the name's hash, so two options with the same name, for example both
     * "March", report the same id even when their years differ.
     */
    override fun getId(): Int = name.hashCode()
    override fun getTitle(): String = name

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(name)
        writeString(month)
        writeString(year)
        writeInt(if(selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MapFilterCustomDate> {
        override fun createFromParcel(parcel: Parcel): MapFilterCustomDate {
            return MapFilterCustomDate(parcel)
        }

        override fun newArray(size: Int): Array<MapFilterCustomDate?> {
            return arrayOfNulls(size)
        }
    }
}
