/*
 * Describes a claim's status from JSON: a title, an indicator value and optional subtitle, button
 * and path fields. Both parcel directions use the same fixed field order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrackingClaimStatus(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("indicator") val indicator: Indicator,
    @SerializedName("button_show") val buttonShow: String?,
    @SerializedName("path_url") val pathUrl: String?
) : Parcelable {
    /**
     * The indicator is stored as its constant name, so Indicator.valueOf throws on a name it does
     * not know. Only the title and the indicator are read with !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        Indicator.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(indicator.name)
        parcel.writeString(buttonShow)
        parcel.writeString(pathUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackingClaimStatus> {
            override fun createFromParcel(parcel: Parcel) = TrackingClaimStatus(parcel)

            override fun newArray(size: Int): Array<TrackingClaimStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
