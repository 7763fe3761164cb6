/*
 * Holds the filters for a daily report query and lets them travel through an Android Parcel. The
 * parcel constructor reads the fields back in exactly the order writeToParcel writes them, so
 * adding, removing or reordering a field means changing both together. Each nullable Int field is
 * written as a flag before its value, while the nullable Strings go straight through writeString.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class DailyReportSearchParam(
    val reportMode: Int,
    val id: Int?,
    val type: String?,
    var page: Int? = 1,
    val categoryId: Int? = null,
    val day: String? = null,
    var month: String? = null,
    var year: String? = null,
    var section: String? = null,
    var order: String? = null,
    var status: String? = null,
    val companyId: Int? = null,
    val routeId: Int? = null
) : Parcelable {
    /**
     * Each nullable Int is read as a flag first. A flag of 0 yields null and consumes no value,
     * while any other flag is followed by the value itself.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reportMode)
        // nullable ints are written as a presence flag followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(type)
        // Copied into a local because page is a var property, which Kotlin will not smart-cast to
        // Int after the null check.
        val page = this.page
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(page)
        }
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
        parcel.writeString(day)
        parcel.writeString(month)
        parcel.writeString(year)
        parcel.writeString(section)
        parcel.writeString(order)
        parcel.writeString(status)
        if (companyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(companyId)
        }
        if (routeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(routeId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android calls this to rebuild instances from a Parcel and to size arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<DailyReportSearchParam> {
        override fun createFromParcel(parcel: Parcel): DailyReportSearchParam {
            return DailyReportSearchParam(parcel)
        }

        override fun newArray(size: Int): Array<DailyReportSearchParam?> {
            return arrayOfNulls(size)
        }
    }
}
