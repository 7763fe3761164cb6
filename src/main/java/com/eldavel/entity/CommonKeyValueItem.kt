/*
 * Carries a Gson-mapped key/value string pair and can be written to and rebuilt from a Parcel.
 * Writing and reading use the same order: key first, then value.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommonKeyValueItem(
    @SerializedName("key")
    private val key: String,
    @SerializedName("value")
    var value: String
) : Parcelable {
    /**
     * The field order here must match the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CommonKeyValueItem> {
        override fun createFromParcel(parcel: Parcel): CommonKeyValueItem {
            return CommonKeyValueItem(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CommonKeyValueItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonKeyValueItem> = Creator()
    }
}
