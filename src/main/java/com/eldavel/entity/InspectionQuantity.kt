/*
 * Records one measured quantity of an inspection, keyed by a uuid: measurement, direction, unit,
 * optional notes and an optional defect. It sends this through Android Parcels. Fields are read in
 * the order writeToParcel writes them, with notes allowed to be null and the defect preceded by a
 * presence flag.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class InspectionQuantity(
    val uuid: String,
    val measurement: String,
    val direction: String,
    val unit: String,
    val notes: String?,
    val defect: Defect?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        // A leading int flags whether a defect follows
        parcel.readInt().run {
            if (this == 0) null else Defect.CREATOR.createFromParcel(parcel)
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(measurement)
        parcel.writeString(direction)
        parcel.writeString(unit)
        parcel.writeString(notes)
        // Writes 1 and then the defect's data when present, or only 0 when absent, which is the
        // form the reading constructor's flag check expects.
        defect?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InspectionQuantity> {
        override fun createFromParcel(parcel: Parcel): InspectionQuantity {
            return InspectionQuantity(parcel)
        }

        override fun newArray(size: Int): Array<InspectionQuantity?> {
            return arrayOfNulls(size)
        }
    }
}
