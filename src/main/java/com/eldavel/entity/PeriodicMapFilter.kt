/*
 * Holds the year, category and district choices for the map filter as Gson-parsed lists of
 * CommonFilterItem, plus a mutable lastTotalData count that has no JSON key of its own. Parceling
 * writes each list as its size followed by its items, then the long, and reading mirrors that
 * order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PeriodicMapFilter(
    @SerializedName("year")
    val years: List<CommonFilterItem>,

    @SerializedName("category")
    val categories: List<CommonFilterItem>,

    @SerializedName("district")
    val districts: List<CommonFilterItem>,

    var lastTotalData: Long
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PeriodicMapFilter> = Creator()
    }

    class Creator : Parcelable.Creator<PeriodicMapFilter> {
        override fun createFromParcel(parcel: Parcel): PeriodicMapFilter {
            // Each List(n) reads the size first, then calls CommonFilterItem's creator n times.
            // Every item must therefore read back exactly what its writeToParcel wrote, or all
            // later fields shift.
            return PeriodicMapFilter(
                years = List(parcel.readInt()) {
                    CommonFilterItem.CREATOR.createFromParcel(parcel)
                },
                categories = List(parcel.readInt()) {
                    CommonFilterItem.CREATOR.createFromParcel(parcel)
                },
                districts = List(parcel.readInt()) {
                    CommonFilterItem.CREATOR.createFromParcel(parcel)
                },
                lastTotalData = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PeriodicMapFilter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // For example, two years, no categories and one district give the sequence 2, item,
            // item, 0, 1, item, and then lastTotalData.
            writeInt(years.size)
            years.forEach { it.writeToParcel(this, flags) }
            writeInt(categories.size)
            categories.forEach { it.writeToParcel(this, flags) }
            writeInt(districts.size)
            districts.forEach { it.writeToParcel(this, flags) }
            writeLong(lastTotalData)
        }
    }
}
