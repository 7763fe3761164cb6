/*
 * Groups three lists of filter choices, by type, state and year, that arrive together in one JSON
 * object. writeToParcel stores each list as a count followed by the items' own fields. CREATOR
 * rebuilds the lists in the same order by calling ReportStatisticFilterItem's creator directly.
 * equals and hashCode compare the lists element by element through the item class.
 */
package com.eldavel.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ReportStatisticFilter(
    @SerializedName("type")
    val types: List<ReportStatisticFilterItem>,
    @SerializedName("states")
    val states: List<ReportStatisticFilterItem>,
    @SerializedName("year")
    val years: List<ReportStatisticFilterItem>,
) : Parcelable {

    /**
     * Items are written with their own writeToParcel, not writeParcelable, so no class name
     * precedes them and the reader must already know the item type. An empty list writes just 0.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(types.size)
        types.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(states.size)
        states.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(years.size)
        years.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportStatisticFilter) return false

        if (types != other.types) return false
        if (states != other.states) return false
        if (years != other.years) return false

        return true
    }

    override fun hashCode(): Int {
        var result = types.hashCode()
        result = 31 * result + states.hashCode()
        result = 31 * result + years.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportStatisticFilter(types=$types, states=$states, years=$years)"
    }

    companion object CREATOR : Parcelable.Creator<ReportStatisticFilter> {
        override fun createFromParcel(parcel: android.os.Parcel): ReportStatisticFilter {
            // Kotlin evaluates these three arguments left to right, so the reads consume types,
            // then states, then years, matching the write order. For example, a count of 2 for
            // types makes the first block read two items before the states count is read.
            return ReportStatisticFilter(
                parcel.readInt().let { count ->
                    ArrayList<ReportStatisticFilterItem>(count).apply {
                        repeat(count) {
                            this.add(ReportStatisticFilterItem.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt().let { count ->
                    ArrayList<ReportStatisticFilterItem>(count).apply {
                        repeat(count) {
                            this.add(ReportStatisticFilterItem.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt().let { count ->
                    ArrayList<ReportStatisticFilterItem>(count).apply {
                        repeat(count) {
                            this.add(ReportStatisticFilterItem.createFromParcel(parcel))
                        }
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<ReportStatisticFilter?> {
            return arrayOfNulls(size)
        }
    }

}
