/*
 * Carries the choices for a new inspection across Android Parcels: district, route, category,
 * section start and optional end, and an automate flag. Reading order in the Parcel constructor
 * mirrors writeToParcel. sectionEnd may be null because Parcel's string methods accept null, while
 * sectionStart is asserted non-null on read.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class InspectionDraft(
    val districtId: Int,
    val routId: Int,
    val categoryId: Int,
    private val sectionStart: String,
    private val sectionEnd: String?,
    private val automate: Boolean,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(districtId)
        parcel.writeInt(routId)
        parcel.writeInt(categoryId)
        parcel.writeString(sectionStart)
        parcel.writeString(sectionEnd)
        // automate is stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (automate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InspectionDraft> {
        override fun createFromParcel(parcel: Parcel): InspectionDraft {
            return InspectionDraft(parcel)
        }

        override fun newArray(size: Int): Array<InspectionDraft?> {
            return arrayOfNulls(size)
        }
    }
}
