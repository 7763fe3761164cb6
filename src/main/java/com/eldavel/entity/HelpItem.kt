/*
 * Holds a help entry whose id and name stay private and are exposed only via getId and getTitle,
 * while its preset text is public.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HelpItem(
        @field:SerializedName("id") private val helpId: Int,
        @field:SerializedName("name") private val name: String,
        @field:SerializedName("text") val presetText: String
) : BaseBottomSheetData, Parcelable {

    override fun getId(): Int = helpId
    override fun getTitle(): String = name

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Written as int, string, string; createFromParcel takes its arguments in this same order and
     * asserts both strings non-null, since the properties cannot be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(helpId)
        dest.writeString(name)
        dest.writeString(presetText)
    }

    companion object CREATOR : Parcelable.Creator<HelpItem> {
        override fun createFromParcel(parcel: Parcel): HelpItem {
            return HelpItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HelpItem?> {
            return arrayOfNulls(size)
        }
    }
}
