/*
 * Represents one company choice for a bottom-sheet list, using the company id and name as the
 * item's id and title. It is written to a Parcel as name, then id.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MapFilterCompany(
    @SerializedName("company_name")
    val companyName: String,
    @SerializedName("company_id")
    val companyId: Int
): BaseBottomSheetData, Parcelable {

    /**
     * This constructor is private, so only CREATOR builds from a Parcel. Reads must follow the
     * name-then-id order of writeToParcel.
     */
    private constructor(parcel: Parcel): this(
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun getId(): Int = companyId
    override fun getTitle(): String = companyName

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(companyName)
        writeInt(companyId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MapFilterCompany> {
        override fun createFromParcel(parcel: Parcel): MapFilterCompany {
            return MapFilterCompany(parcel)
        }

        override fun newArray(size: Int): Array<MapFilterCompany?> {
            return arrayOfNulls(size)
        }
    }
}
