/*
 * Represents one monthly report group from JSON: identifiers, labels, a count, a list of
 * ReportList entries and two optional filter lists. It is Parcelable. writeToParcel and the Parcel
 * constructor walk the fields in the same order. Each list is written as a size prefix followed by
 * its items. Each nullable list is preceded by a presence flag, so null and empty lists stay
 * distinct after a round trip.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MonthlyReport(
    @SerializedName("id")
    val monthlyId: Long,

    @SerializedName("compose_key")
    val composeKey: String,

    @SerializedName("category")
    val category: String?,

    @SerializedName("category_code")
    val categoryCode: String?,

    @SerializedName("total_report")
    val totalReport: Int,

    @SerializedName("location")
    val location: String,

    @SerializedName("month")
    val month: String,

    @SerializedName("company")
    val company: String?,

    @SerializedName("list")
    val reportList: MutableList<ReportList>,

    @SerializedName("webview_filter")
    val webviewFilter: List<CommonFilterItem>?,

    @SerializedName("webview_tindakan_filter")
    val webViewActionFilter: List<CommonFilterItem>?
): Parcelable {

    /**
     * Reads happen in declaration order. The !! on composeKey, location and month throws
     * NullPointerException if a null string was written in those slots.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        mutableListOf<ReportList>().apply {
            // The int read here is the item count written by writeToParcel. Exactly that many
            // ReportList entries are then read, so an empty list consumes one int and nothing
            // more.
            parcel.readInt().let { i ->
                repeat(i) { _ ->
                    add(ReportList.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null
        else mutableListOf<CommonFilterItem>().apply {
        // This follows the presence flag read just above. A 0 flag produces null and reads no
        // count. Otherwise the count and items follow: two filters are stored as 1, 2, item, item.
        parcel.readInt().let { i ->
            repeat(i) { _ ->
                add(CommonFilterItem.CREATOR.createFromParcel(parcel))
            }
        }
    },
        if (parcel.readInt() == 0) null
        else mutableListOf<CommonFilterItem>().apply {
        // The action filter list has the same layout and is read after the first filter list,
        // matching the write order.
        parcel.readInt().let { i ->
            repeat(i) { _ ->
                add(CommonFilterItem.CREATOR.createFromParcel(parcel))
            }
        }
    }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(monthlyId)
        parcel.writeString(composeKey)
        parcel.writeString(category)
        parcel.writeString(categoryCode)
        parcel.writeInt(totalReport)
        parcel.writeString(location)
        parcel.writeString(month)
        parcel.writeString(company)
        // The size prefix tells the reader how many items to consume. Each item then writes its
        // own fields with the same flags.
        parcel.writeInt(reportList.size)
        for (list in reportList) {
            list.writeToParcel(parcel,flags)
        }
        // A null list writes only the 0 flag. An empty list writes 1 and then 0, so it reads back
        // as an empty list rather than null.
        if (webviewFilter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(webviewFilter.size)
            for (filter in webviewFilter) {
                filter.writeToParcel(parcel,flags)
            }
        }
        // The same flag-count-items layout as webviewFilter, written second to match the
        // constructor's read order.
        if (webViewActionFilter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(webViewActionFilter.size)
            for (filter in webViewActionFilter) {
                filter.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds MonthlyReport objects through this CREATOR, which delegates to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<MonthlyReport> {
        override fun createFromParcel(parcel: Parcel): MonthlyReport {
            return MonthlyReport(parcel)
        }

        override fun newArray(size: Int): Array<MonthlyReport?> {
            return arrayOfNulls(size)
        }
    }

}
