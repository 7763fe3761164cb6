/*
 * Represents a selectable material entry that Gson parses and that serves as bottom sheet data
 * through getId and getTitle. It is parceled as int, string, string, in the same order in both
 * directions.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * key is private and plays no part in getId or getTitle; it is used only for parceling and in the
 * generated equals, hashCode and toString.
 */
data class PeriodicMaterialItem(
    @SerializedName("id")
    val itemId: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("key")
    private val key: String
) : BaseBottomSheetData, Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PeriodicMaterialItem> = Creator()
    }

    class Creator : Parcelable.Creator<PeriodicMaterialItem> {
        override fun createFromParcel(parcel: Parcel): PeriodicMaterialItem {
            // Both strings are forced with !!, so a parcel that held a null name or key throws
            // here.
            return PeriodicMaterialItem(
                itemId = parcel.readInt(),
                name = parcel.readString()!!,
                key = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PeriodicMaterialItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(itemId)
            writeString(name)
            writeString(key)
        }
    }

    override fun getId(): Int {
        return itemId
    }

    override fun getTitle(): String {
        return name
    }
}
