/*
 * Groups the five filter option lists decoded by Gson (states, categories, dates, companies and
 * districts) and moves them through a Parcel. Each list is written as its size followed by its
 * items. The parcel constructor reads the five blocks back in the same fixed order, so the write
 * side and the read side must change together.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class MapFilter(
    @SerializedName("states")
    val state: List<MapFilterState>,
    @SerializedName("category")
    val category: List<MapFilterCategory>,
    @SerializedName("date")
    val date: List<MapFilterCustomDate>,
    @SerializedName("company")
    val company: List<MapFilterCompany>,
    @SerializedName("district")
    val district: List<MapFilterDistrict>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<MapFilterState>().apply {
            // Each block starts with its item count. A count of zero leaves that list empty and
            // reads nothing more for it.
            val size = parcel.readInt()
            for (i in 0 until size) {
                // parcelableCreator obtains the CREATOR of MapFilterState from its reified type.
                // The category, date and company blocks call their companion CREATOR directly, and
                // both ways read the same layout.
                add(parcelableCreator<MapFilterState>().createFromParcel(parcel))
            }
        },
        mutableListOf<MapFilterCategory>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(MapFilterCategory.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<MapFilterCustomDate>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(MapFilterCustomDate.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<MapFilterCompany>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(MapFilterCompany.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<MapFilterDistrict>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcelableCreator<MapFilterDistrict>().createFromParcel(parcel))
            }
        }
    )

    /**
     * Items are written with no type marker, so each list element must be read back with the
     * creator of its own class.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(state.size)
        state.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(category.size)
        category.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(date.size)
        date.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(company.size)
        company.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(district.size)
        district.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MapFilter> {
        override fun createFromParcel(parcel: Parcel): MapFilter = MapFilter(parcel)
        override fun newArray(size: Int): Array<MapFilter?> = arrayOfNulls(size)
    }
}
