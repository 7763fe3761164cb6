/*
 * Lets a search term item be shown in a bottom sheet through getId and getTitle, and passed in a
 * Parcel as id then name.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One item (company, branch, district...) of a search term list.
 */
data class TermItem(
    @SerializedName("id") val termId: Int,
    @SerializedName("name") val name: String
) : BaseBottomSheetData, Parcelable {

    /**
     * Reads termId, then name, matching writeToParcel; a null name fails the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun getId(): Int = termId

    override fun getTitle(): String = name

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(termId)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TermItem> {
        override fun createFromParcel(parcel: Parcel): TermItem = TermItem(parcel)

        override fun newArray(size: Int): Array<TermItem?> = arrayOfNulls(size)
    }
}
