/*
 * Carries one filter option, made of a display name, key, value and selected flag, that Gson reads
 * from JSON and that passes between components as a Parcelable. All four fields are private, so
 * outside code can reach them only through the generated data class members.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PeriodicFilter(
    @SerializedName("name")
    private val name: String,

    @SerializedName("key")
    private val key: String,

    @SerializedName("value")
    private val value: String,

    @SerializedName("selected")
    private val selected: Boolean
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PeriodicFilter> = Creator()
    }

    class Creator : Parcelable.Creator<PeriodicFilter> {
        /**
         * Each string is forced with !!, so a parcel that held a null name, key or value throws
         * here.
         */
        override fun createFromParcel(parcel: Parcel): PeriodicFilter {
            return PeriodicFilter(
                name = parcel.readString()!!,
                key = parcel.readString()!!,
                value = parcel.readString()!!,
                selected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PeriodicFilter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(name)
            writeString(key)
            writeString(value)
            // The flag travels as an int, 1 for true and 0 for false, and createFromParcel treats
            // any nonzero int as true.
            writeInt(if (selected) 1 else 0)
        }
    }
}
