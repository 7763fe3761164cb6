/*
 * Describes one selectable category that Gson reads from "category_name" or "name", along with its
 * code, id and selected flag, and that a Parcel can carry. getId and getTitle serve
 * BaseBottomSheetData from categoryId and categoryName.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterCategory(
    @SerializedName(value = "category_name", alternate = ["name"]) val categoryName: String,
    @SerializedName("category_code") val categoryCode: String?,
    @SerializedName("category_id") val categoryId: Int,
    @SerializedName("selected") val selected: Boolean
) : BaseBottomSheetData, Parcelable {

    /**
     * Reads in writeToParcel order; the name is asserted non-null because categoryName cannot be
     * null when written, and any non-zero int becomes selected = true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeString(categoryCode)
        parcel.writeInt(categoryId)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getId(): Int = categoryId
    override fun getTitle(): String = categoryName

    companion object CREATOR : Parcelable.Creator<FilterCategory> {
        override fun createFromParcel(parcel: Parcel): FilterCategory {
            return FilterCategory(parcel)
        }

        override fun newArray(size: Int): Array<FilterCategory?> {
            return arrayOfNulls(size)
        }
    }
}
