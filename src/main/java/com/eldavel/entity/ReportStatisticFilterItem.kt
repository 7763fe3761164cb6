/*
 * Represents a single selectable filter choice from JSON that is both parcelable and exposed
 * through BaseBottomSheetData via getTitle and getId. ReportStatisticFilter writes and reads these
 * in bulk by calling writeToParcel and createFromParcel directly.
 */
package com.eldavel.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ReportStatisticFilterItem(
    @SerializedName("id") val filterId: String,
    @SerializedName("name") val name: String,
    @SerializedName("all") private val all: String,
    @SerializedName("selected") val selected: Boolean,
) : BaseBottomSheetData, Parcelable {

    /**
     * The order is filterId, name, all, then selected as 1 or 0. createFromParcel reads the same
     * positions, so both methods must change together.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(filterId)
        parcel.writeString(name)
        parcel.writeString(all)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Compares all four fields, including selected, so the same choice with a different selection
     * state counts as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportStatisticFilterItem) return false

        if (filterId != other.filterId) return false
        if (name != other.name) return false
        if (all != other.all) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = filterId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + all.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportStatisticFilterItem(filterId=$filterId, name=$name, all=$all, selected=$selected)"
    }

    override fun getTitle(): String {
        return name
    }

    /**
     * Derives an Int from the string id's hash, so equal ids always map to the same value. For
     * example, id "1" gives 49, its char code.
     */
    override fun getId(): Int = filterId.hashCode()

    companion object CREATOR : Parcelable.Creator<ReportStatisticFilterItem> {
        override fun createFromParcel(parcel: android.os.Parcel): ReportStatisticFilterItem {
            return ReportStatisticFilterItem(
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReportStatisticFilterItem?> {
            return arrayOfNulls(size)
        }
    }
}
