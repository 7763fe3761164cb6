/*
 * Holds two lists of filter options from JSON, pbt and status, and parcels them by handing each
 * item to CommonFilterItem's own writer and CREATOR. The pbt list is written and read first, then
 * status, so changing the order on only one side would misread the counts.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrackingClaimFilter(
    @SerializedName("pbt") val pbt: List<CommonFilterItem>,
    @SerializedName("status") val status: List<CommonFilterItem>
) : Parcelable {
    // Each list is stored as its size followed by its items
    constructor(parcel: Parcel) : this(
        parcel.readInt().run {
            (0 until this)
                .map {
                    CommonFilterItem.CREATOR.createFromParcel(parcel)
                }
        },
        parcel.readInt().run {
            (0 until this)
                .map {
                    CommonFilterItem.CREATOR.createFromParcel(parcel)
                }
        }
    )

    /**
     * An empty list writes only a count of 0, and reading that count maps over an empty range,
     * which gives back an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pbt.size)
        pbt.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(status.size)
        status.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackingClaimFilter> {
            override fun createFromParcel(parcel: Parcel): TrackingClaimFilter {
                return TrackingClaimFilter(parcel)
            }

            override fun newArray(size: Int): Array<TrackingClaimFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
