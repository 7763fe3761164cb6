/*
 * Pairs a defect id and name, which Gson reads from defect_id and defect_name. It exposes them as
 * the bottom-sheet item id and title, and makes the pair Parcelable.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Defect(
    @SerializedName("defect_id") val defectId: Int,
    @SerializedName("defect_name") val defectName: String
) : BaseBottomSheetData, Parcelable {
    /**
     * Reads the int and then the string, matching writeToParcel. A null name in the Parcel throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun getId(): Int {
        return defectId
    }

    override fun getTitle(): String {
        return defectName
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(defectId)
        parcel.writeString(defectName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Defect> {
        override fun createFromParcel(parcel: Parcel): Defect {
            return Defect(parcel)
        }

        override fun newArray(size: Int): Array<Defect?> {
            return arrayOfNulls(size)
        }
    }
}
