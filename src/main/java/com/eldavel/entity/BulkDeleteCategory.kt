/*
 * A category in a bulk-delete request, with its month list, parsed by Gson and parceled by hand.
 * The list is written as a count followed by that many longs, so createFromParcel reads the count
 * first and then exactly that many values.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BulkDeleteCategory(
    @SerializedName("category_id")
    val categoryId: Int,
    @SerializedName("category_name")
    val categoryName: String,
    @SerializedName("category_full_name")
    val categoryFullName: String,
    @SerializedName("month_list")
    val monthList: List<Long>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BulkDeleteCategory> {
        override fun createFromParcel(parcel: Parcel): BulkDeleteCategory {
            val categoryId = parcel.readInt()
            val categoryName = parcel.readString()!!
            val categoryFullName = parcel.readString()!!
            val list = mutableListOf<Long>()
            // This is the count that writeToParcel wrote. For example, a list of three months is
            // stored as 3 and then three longs, and reading stops after the third.
            val size = parcel.readInt()
            for (i in 0 until size) {
                list.add(parcel.readLong())
            }
            return BulkDeleteCategory(categoryId, categoryName, categoryFullName, list)
        }

        override fun newArray(size: Int): Array<BulkDeleteCategory?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(categoryFullName)
        parcel.writeInt(monthList.size)
        for (item in monthList) {
            parcel.writeLong(item)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
