/*
 * Carries the ids and section needed when editing an inspection report, parcelled as four ints
 * followed by the section string.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class EditInspectionMetaData(val reportId: Int, val districtId: Int, val routeId: Int, val categoryId: Int, val section: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reportId)
        parcel.writeInt(districtId)
        parcel.writeInt(routeId)
        parcel.writeInt(categoryId)
        parcel.writeString(section)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditInspectionMetaData> {
        override fun createFromParcel(parcel: Parcel): EditInspectionMetaData {
            // The four ints are read in report, district, route, category order to match
            // writeToParcel. The section uses !!, so a null string would throw here.
            return EditInspectionMetaData(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EditInspectionMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
