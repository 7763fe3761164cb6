/*
 * Holds filter options that Gson fills from JSON and that Android passes between components as a
 * Parcelable. writeToParcel writes the category list as a count followed by its items, then the
 * status list the same way, then the calendar flag as an int. CREATOR reads everything back in
 * exactly that order, so any change to one side must be made to the other.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WebViewFilter(
    @SerializedName("category")
    val categories: List<CommonFilterItem>,
    @SerializedName("status")
    val status: List<CommonFilterItem>,
    @SerializedName("show_calendar_filter")
    private val showCalendarFilter: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebViewFilter> =
            object : Parcelable.Creator<WebViewFilter> {
                override fun newArray(size: Int) = arrayOfNulls<WebViewFilter?>(size)
                override fun createFromParcel(source: Parcel): WebViewFilter {
                    val categories = mutableListOf<CommonFilterItem>()
                    // This count drives the loop. Each CommonFilterItem consumes its own data from
                    // the parcel, so a wrong count shifts every later read.
                    val categorySize = source.readInt()
                    repeat(categorySize) {
                        categories.add(CommonFilterItem.CREATOR.createFromParcel(source))
                    }
                    val status = mutableListOf<CommonFilterItem>()
                    val statusSize = source.readInt()
                    repeat(statusSize) {
                        status.add(CommonFilterItem.CREATOR.createFromParcel(source))
                    }
                    // Any nonzero int reads as true, and writeToParcel only ever writes 1 or 0.
                    val showCalendarFilter = source.readInt() != 0
                    return WebViewFilter(categories, status, showCalendarFilter)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(categories.size)
        categories.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(status.size)
        status.forEach { it.writeToParcel(dest, flags) }
        // Parcel has no boolean write here, so the flag is stored as 1 or 0 for the readInt check
        // in createFromParcel.
        dest.writeInt(if (showCalendarFilter) 1 else 0)
    }
}
