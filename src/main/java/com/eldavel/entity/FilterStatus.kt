/*
 * Carries one status option read by Gson and shows it in bottom-sheet lists through
 * BaseBottomSheetData, where statusId and name become the id and title. All four fields, including
 * value, which the list interface does not expose, are parceled in the same order the Parcel
 * constructor reads them.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One status of a search filter; value is what the search request sends.
 */
data class FilterStatus(
    @SerializedName("id") val statusId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String,
    @SerializedName("selected") val selected: Boolean = false
) : BaseBottomSheetData, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun getId(): Int = statusId

    override fun getTitle(): String = name

    /**
     * Reflects the selected flag as given; the class never changes it, since the property is a
     * val.
     */
    override fun isItemSelected(): Boolean = selected

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(statusId)
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterStatus> {
        override fun createFromParcel(parcel: Parcel): FilterStatus = FilterStatus(parcel)

        override fun newArray(size: Int): Array<FilterStatus?> = arrayOfNulls(size)
    }
}
