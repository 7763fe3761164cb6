/*
 * Identifies a company's claim for one month and year, and Gson serializes companyId under
 * company_id.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CompanyClaimParam (
    @SerializedName("company_id")
    val companyId: Int,
    val month: Int,
    val year: Int
) : Parcelable {
    /**
     * All three ints are non-null, so the parcel holds exactly three ints with no presence flags,
     * read in the same order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(companyId)
        parcel.writeInt(month)
        parcel.writeInt(year)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyClaimParam> {
        override fun createFromParcel(parcel: Parcel): CompanyClaimParam {
            return CompanyClaimParam(parcel)
        }

        override fun newArray(size: Int): Array<CompanyClaimParam?> {
            return arrayOfNulls(size)
        }
    }
}
