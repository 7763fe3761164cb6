/*
 * Carries one docket's photo uuid, number, total and quarry id as nullable strings under the
 * annotated JSON names. It also parcels these as four strings in a fixed order, so its instances
 * can pass between Android components.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocketItem(
    @SerializedName("photo_uuid")
    val photoUuid: String?,
    @SerializedName("docket_number")
    val docketNumber: String?,
    @SerializedName("docket_total")
    val docketTotal: String?,
    @SerializedName("quarry_id")
    val quarryId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match createFromParcel. A null field is written as a null string and read
     * back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(photoUuid)
        out.writeString(docketNumber)
        out.writeString(docketTotal)
        out.writeString(quarryId)
    }

    companion object CREATOR : Parcelable.Creator<DocketItem?> {
        override fun createFromParcel(parcel: Parcel): DocketItem? {
            val photoUuid = parcel.readString()
            val docketNumber = parcel.readString()
            val docketTotal = parcel.readString()
            val quarryId = parcel.readString()
            // Always returns a non-null item, even though the Creator is typed as nullable.
            return DocketItem(photoUuid, docketNumber, docketTotal, quarryId)
        }

        override fun newArray(arraySize: Int): Array<DocketItem?> {
            return arrayOfNulls(arraySize)
        }
    }
}
