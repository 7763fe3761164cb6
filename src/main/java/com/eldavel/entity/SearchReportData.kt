/*
 * Carries a report search's filter string and its optional district and category filters so they
 * can pass between Android components as a Parcel. Each nested filter writes itself through its
 * own writeToParcel and is read back through its own CREATOR.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class SearchReportData(
    private val filter : String,
    val filterDistrict : FilterDistrict?,
    val filterCategory : FilterCategory?
) : Parcelable{
    // Each nullable filter is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else FilterDistrict.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) FilterCategory.CREATOR.createFromParcel(parcel) else null) {
    }

    /**
     * The Parcel constructor reads the values in this same order: the string, then the district
     * flag and body, then the category flag and body. For example, a null district with a category
     * present writes the filter, then 0, then 1, then the category's own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filter)
        if (filterDistrict == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            filterDistrict.writeToParcel(parcel, flags)
        }
        if (filterCategory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            filterCategory.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchReportData> {
        override fun createFromParcel(parcel: Parcel): SearchReportData {
            return SearchReportData(parcel)
        }

        override fun newArray(size: Int): Array<SearchReportData?> {
            return arrayOfNulls(size)
        }
    }
}
