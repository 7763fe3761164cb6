/*
 * Holds a statistic's title and total plus its list of typed breakdown items, read from JSON by
 * Gson and sent between Android components as a Parcel. Three strings are written first, then the
 * item count and each StatisticTypeItem, and the parcel constructor reads them back in that same
 * order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class StatisticDetail(
    @SerializedName("title") private val title: String,
    @SerializedName("total") val total: String,
    @SerializedName("type_title") val subtitle: String,
    @SerializedName("type") val types: List<StatisticTypeItem>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<StatisticTypeItem>()
            .also {
                // A count of 0 runs no iterations and yields an empty list; otherwise each
                // StatisticTypeItem is decoded in sequence.
                for (i in 0 until parcel.readInt()){
                    it.add(StatisticTypeItem.CREATOR.createFromParcel(parcel))
                }
            }
    )

    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        writeString(title)
        writeString(total)
        writeString(subtitle)
        writeInt(types.size)
        types.forEach {
            it.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<StatisticDetail> {
        override fun createFromParcel(parcel: Parcel) = StatisticDetail(parcel)
        override fun newArray(size: Int) = arrayOfNulls<StatisticDetail>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatisticDetail> = Creator()
    }
}
