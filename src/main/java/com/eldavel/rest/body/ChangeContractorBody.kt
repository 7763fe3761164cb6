/*
 * Pairs a warning id with a company id, both nullable, and parcels each one as a presence int of 0
 * or 1, followed by the int value only when present.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable

data class ChangeContractorBody(
    private val warning_id: Int?,
    private val company_id: Int?
) : Parcelable {
    /**
     * Reads the two flag-and-value pairs in the order writeToParcel writes them; with warning_id
     * null and company_id 7, the parcel holds 0, 1, 7.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (warning_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(warning_id)
        }
        if (company_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(company_id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeContractorBody> {
        override fun createFromParcel(parcel: Parcel): ChangeContractorBody {
            return ChangeContractorBody(parcel)
        }

        override fun newArray(size: Int): Array<ChangeContractorBody?> {
            return arrayOfNulls(size)
        }
    }
}
