/*
 * Pairs an id with a name decoded from JSON and exposes them to BaseBottomSheetData as getId and
 * getTitle. It parcels them as an int followed by a string.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WarningType(
    @SerializedName("type_id") private var typeId: Int,
    @SerializedName("name") private var typeName: String
) : BaseBottomSheetData, Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WarningType> = object : Parcelable.Creator<WarningType> {
            override fun createFromParcel(parcel: Parcel): WarningType {
                // Reads the int and then the string, the same order writeToParcel uses. A null
                // name throws at the !!.
                return WarningType(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<WarningType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun getId(): Int = this.typeId

    override fun getTitle(): String = this.typeName

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.typeId)
        out.writeString(this.typeName)
    }
}
