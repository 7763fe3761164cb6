/*
 * Carries a set of filter options that Gson fills from JSON and that Android passes between
 * components as a Parcelable. Each list field goes through the file-private writeNullableList and
 * readNullableList pair, so a null list and an empty list stay distinct after the trip. The Parcel
 * constructor has to read values in exactly the order writeToParcel writes them: state, nine
 * lists, selectedTab, then totalData. Changing one side without the other shifts every later read.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * months takes its JSON from either the "dates" or the "month" key, and totalData is the only var
 * and has no SerializedName.
 */
data class Filter(
    @SerializedName("state") private val state: String? = null,
    @SerializedName("category") val categories: List<FilterCategory>? = ArrayList(),
    @SerializedName(value = "dates", alternate = ["month"]) val months: List<FilterDate>? = ArrayList(),
    @SerializedName("days") val days: List<CommonFilterItem>? = ArrayList(),
    @SerializedName("year") val year: List<CommonFilterItem>? = ArrayList(),
    @SerializedName("type") private val warningType: List<WarningType>? = ArrayList(),
    @SerializedName("order") val orders: List<FilterOrder>? = ArrayList(),
    @SerializedName("company") val companies: List<FilterCompany>? = ArrayList(),
    @SerializedName("status") val statuses: List<FilterStatus>? = ArrayList(),
    @SerializedName("routes") val routes: List<FilterRoute>? = ArrayList(),
    @SerializedName("selected_tab") private val selectedTab: String? = null,
    var totalData: Long = 0
) : Parcelable {

    /**
     * days and year share CommonFilterItem.CREATOR, so swapping their read order would not fail
     * but would silently exchange the two lists.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readNullableList(FilterCategory.CREATOR),
        parcel.readNullableList(FilterDate.CREATOR),
        parcel.readNullableList(CommonFilterItem.CREATOR),
        parcel.readNullableList(CommonFilterItem.CREATOR),
        parcel.readNullableList(WarningType.CREATOR),
        parcel.readNullableList(FilterOrder.CREATOR),
        parcel.readNullableList(FilterCompany.CREATOR),
        parcel.readNullableList(FilterStatus.CREATOR),
        parcel.readNullableList(FilterRoute.CREATOR),
        parcel.readString(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state)
        parcel.writeNullableList(categories, flags)
        parcel.writeNullableList(months, flags)
        parcel.writeNullableList(days, flags)
        parcel.writeNullableList(year, flags)
        parcel.writeNullableList(warningType, flags)
        parcel.writeNullableList(orders, flags)
        parcel.writeNullableList(companies, flags)
        parcel.writeNullableList(statuses, flags)
        parcel.writeNullableList(routes, flags)
        parcel.writeString(selectedTab)
        parcel.writeLong(totalData)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up
     * when rebuilding a Filter.
     */
    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            return Filter(parcel)
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }

}

// A nullable list is written as a presence flag (0 or 1), then its size, then each item.
private fun <T : Parcelable> Parcel.writeNullableList(list: List<T>?, flags: Int) {
    if (list == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(list.size)
        for (item in list) {
            item.writeToParcel(this, flags)
        }
    }
}

private fun <T> Parcel.readNullableList(creator: Parcelable.Creator<T>): ArrayList<T>? {
    // A 0 flag means the list was null and no size follows; for a two-item list the reader sees 1,
    // then 2, then two items built by creator.
    if (readInt() == 0) {
        return null
    }
    val size = readInt()
    val list = ArrayList<T>(size)
    for (index in 0 until size) {
        list.add(creator.createFromParcel(this))
    }
    return list
}
