/*
 * Pairs a code with a name and exposes them through BaseBottomSheetData as getId and getTitle. It
 * parcels them as an int followed by a string.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class Weather(
    val code: Int,
    val name: String
) : BaseBottomSheetData {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Weather> = object : Parcelable.Creator<Weather> {
            override fun createFromParcel(parcel: Parcel): Weather {
                // Reads the code before the name, mirroring writeToParcel. A null name throws at
                // the !!.
                return Weather(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Weather?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun getId(): Int = this.code

    override fun getTitle(): String = this.name

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.code)
        out.writeString(this.name)
    }
}
