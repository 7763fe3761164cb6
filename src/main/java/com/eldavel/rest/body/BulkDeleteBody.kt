/*
 * Describes a bulk delete by company, category and list of months, serialized by Gson under the
 * annotated keys and passable as a Parcelable. Both nullable ids are written as a 0/1 presence
 * flag followed by the value only when present. The month list is written as a count followed by
 * each Long, and the Parcel constructor reads everything back in the same order.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BulkDeleteBody(
    @SerializedName("company_id")
    private var companyId: Int?,
    @SerializedName("category_id")
    private var categoryId: Int?,
    @SerializedName("month")
    private var monthList: List<Long>

) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        ArrayList<Long>().apply {
            // The count read here sets how many longs follow, so a list of three months consumes
            // one int and then three longs.
            val size = parcel.readInt()
            repeat(size) {
                add(parcel.readLong())
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (companyId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(companyId!!)
        }

        if (categoryId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId!!)
        }

        parcel.writeInt(monthList.size)

        monthList.forEach { parcel.writeLong(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BulkDeleteBody> {
            override fun createFromParcel(parcel: Parcel): BulkDeleteBody {
                return BulkDeleteBody(parcel)
            }

            override fun newArray(size: Int): Array<BulkDeleteBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
