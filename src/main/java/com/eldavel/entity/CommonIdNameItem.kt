/*
 * Holds an item with an id, a name and a selection flag, filled from JSON by Gson through the "id"
 * key, and shown as a bottom-sheet entry through the id, title and selected accessors. It is
 * written to and rebuilt from a Parcel by hand, with the companion CREATOR as the entry point for
 * reading.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommonIdNameItem(
    @SerializedName("id")
    val itemId: Int,
    val name: String,
    var selected: Boolean
) : BaseBottomSheetData {
    override fun getId(): Int = itemId

    override fun getTitle(): String = name

    override fun isItemSelected(): Boolean = selected

    /**
     * Writes the id, then the name, then the flag; createFromParcel reads in this same order, so
     * both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemId)
        parcel.writeString(name)
        // A Boolean is stored as an Int: 1 for true, 0 for false; the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CommonIdNameItem> {
        override fun createFromParcel(parcel: Parcel): CommonIdNameItem {
            return CommonIdNameItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CommonIdNameItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonIdNameItem> = Creator()
    }
}
