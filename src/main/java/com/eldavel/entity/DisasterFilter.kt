/*
 * Bundles the category and month filter options with a total count and parcels them. Each list is
 * written as a presence flag, then its size, then its items, and createFromParcel reads them back
 * in the same sequence. A null list therefore stays null, and an empty list stays empty.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DisasterFilter(
    @SerializedName("category")
    val categories: List<CommonFilterItem>? = ArrayList(),
    @SerializedName("month")
    val months: List<FilterDate>? = ArrayList(),
    var total: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Flag 0 marks a null list, and nothing follows it; for example, null categories and
            // two months write 0, 1, 2, both months, then total.
            if (categories == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(categories.size)
                categories.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            if (months == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(months.size)
                months.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            // total goes last, so it is read only after both lists have been consumed.
            writeInt(total)
        }
    }

    companion object CREATOR : Parcelable.Creator<DisasterFilter> {
        override fun createFromParcel(parcel: Parcel): DisasterFilter {
            return DisasterFilter(
                if (parcel.readInt() == 0) null else ArrayList<CommonFilterItem>().apply {
                    repeat(parcel.readInt()) {
                        add(CommonFilterItem.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else ArrayList<FilterDate>().apply {
                    repeat(parcel.readInt()) {
                        add(FilterDate.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DisasterFilter?> {
            return arrayOfNulls(size)
        }
    }
}
