/*
 * Carries a company claim for one month and year, with the amount kept as a string, an optional
 * receipt and an optional category id. Gson maps companyId and categoryId to snake_case keys, and
 * the Parcelable methods write and read the six fields in one fixed order.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CompanyClaimBody(
    @SerializedName("company_id")
    private var companyId: Int,
    private var amount: String,
    private var month: Int,
    private var year: Int,
    private var receipt: String?,
    @SerializedName("category_id")
    private var categoryId: Int?

) : Parcelable {
    /**
     * The receipt relies on readString returning null, while categoryId uses a presence flag; the
     * !! on amount throws if the parcel held null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(companyId)
        parcel.writeString(amount)
        parcel.writeInt(month)
        parcel.writeInt(year)
        parcel.writeString(receipt)
        if (categoryId == null)  parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId!!)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyClaimBody> {
        override fun createFromParcel(parcel: Parcel): CompanyClaimBody {
            return CompanyClaimBody(parcel)
        }

        override fun newArray(size: Int): Array<CompanyClaimBody?> {
            return arrayOfNulls(size)
        }
    }
}
