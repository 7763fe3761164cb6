/*
 * Represents one category choice for a bottom-sheet list, decoded from Gson keys and copied
 * through a Parcel as name, then code, then id.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MapFilterCategory(
    @SerializedName("category_name")
    private val categoryName: String,
    @SerializedName("category_code")
    val categoryCode: String,
    @SerializedName("category_id")
    val categoryId: Int
): BaseBottomSheetData, Parcelable {

    /**
     * Both strings are read with !!, so a parcel that holds null for either one throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeString(categoryCode)
        parcel.writeInt(categoryId)
    }

    override fun describeContents(): Int = 0

    /**
     * The numeric id, not the code string, identifies the item to the bottom sheet.
     */
    override fun getId() = categoryId
    override fun getTitle() = categoryName

    companion object CREATOR : Parcelable.Creator<MapFilterCategory> {
        override fun createFromParcel(parcel: Parcel): MapFilterCategory = MapFilterCategory(parcel)
        override fun newArray(size: Int): Array<MapFilterCategory?> = arrayOfNulls(size)
    }
}
