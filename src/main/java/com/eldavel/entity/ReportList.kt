/*
 * Describes one report list entry, parsed by Gson and exposed through the BaseBottomSheetData
 * contract, where getId and getTitle return listId and typeName. It is also Parcelable:
 * writeToParcel and the Parcel constructor share one fixed field order, booleans travel as ints,
 * and each nullable list is preceded by a presence flag so that null and empty stay distinct.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Senarai laporan
 */
data class ReportList(
    @SerializedName("id")
    val listId: Int,

    @SerializedName("name")
    val typeName: String,

    @SerializedName("path")
    val path: String?,

    @SerializedName("print_mode")
    private val printMode: String?,

    @SerializedName("refresh_deep_link")
    val refreshDeepLink: Boolean,

    @SerializedName("show_date_filter")
    val showDateFilter: Boolean,

    @SerializedName("year")
    val year: Int,

    @SerializedName("month")
    val month: Int,

    @SerializedName("company_id")
    val companyId: Int,

    @SerializedName("day_list")
    val dateList: List<Long>?,

    @SerializedName("filter_road_type")
    private val filterRoadType: List<CommonFilterItem>?,
) : BaseBottomSheetData, Parcelable {

    /**
     * Must read fields in the same order writeToParcel writes them; only typeName is forced
     * non-null, so a null name in the parcel throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else ArrayList<Long>().apply {
            repeat(parcel.readInt()) { add(parcel.readLong()) }
        },
        if (parcel.readInt() == 0) null else ArrayList<CommonFilterItem>().apply {
            repeat(parcel.readInt()) { add(CommonFilterItem.CREATOR.createFromParcel(parcel)) }
        },
    )

    override fun getId() = listId

    override fun getTitle() = typeName

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(listId)
        out.writeString(typeName)
        out.writeString(path)
        out.writeString(printMode)
        // Booleans are stored as 1 or 0, and the constructor turns any non-zero int back into
        // true.
        out.writeInt(if (refreshDeepLink) 1 else 0)
        out.writeInt(if (showDateFilter) 1 else 0)
        out.writeInt(year)
        out.writeInt(month)
        out.writeInt(companyId)
        // A flag of 1 then the size and the values marks a present list and a lone 0 marks null,
        // so [a, b] writes 1, 2, a, b, while an empty list writes 1, 0 and reads back empty.
        dateList?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { out.writeLong(it) }
        } ?: out.writeInt(0)
        filterRoadType?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { it.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<ReportList> {
        override fun createFromParcel(parcel: Parcel): ReportList {
            return ReportList(parcel)
        }

        override fun newArray(size: Int): Array<ReportList?> {
            return arrayOfNulls(size)
        }
    }

}
