/*
 * Pairs a position id with its name and exposes them to bottom-sheet code as getId and getTitle.
 * Parcelling writes the id and then the name, and createFromParcel reads them back in that same
 * order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CompanyPosition(
    @SerializedName("position_id")
    val positionId: Int,

    @SerializedName("position_name")
    private val positionName: String
) : BaseBottomSheetData {
    override fun getId(): Int = positionId

    override fun getTitle(): String = positionName

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The int must come before the string, because createFromParcel reads the values positionally
     * in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(positionId)
        out.writeString(positionName)
    }


    companion object CREATOR : Parcelable.Creator<CompanyPosition> {
        override fun createFromParcel(parcel: Parcel): CompanyPosition {
            return CompanyPosition(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CompanyPosition?> {
            return arrayOfNulls(size)
        }
    }
}
