/*
 * Holds one checklist entry whose checked flag can be toggled, and parcels it as an int id, the
 * name and the flag coded as 1 or 0.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WarningCheckItem(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("checked")
    var checked: Boolean
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(if (checked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarningCheckItem> =
            object : Parcelable.Creator<WarningCheckItem> {
                // Reads in write order. Any nonzero int counts as checked, and a null name fails
                // the non-null assertion.
                override fun createFromParcel(`in`: Parcel): WarningCheckItem? {
                    return WarningCheckItem(
                        `in`.readInt(),
                        `in`.readString()!!,
                        `in`.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<WarningCheckItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
