/*
 * A request body for adding a bank account to a company, with Gson mapping the fields to
 * snake_case keys. It implements Parcelable by hand so it can be put in a Bundle or Intent. Values
 * are written and read back in one fixed order.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddBankBody(
    @SerializedName("company_id") val companyId : Int,
    @SerializedName("bank_id") val bankId: Int,
    @SerializedName("bank_account_number") val bankAccountNumber: String?
    ) : Parcelable {

    /**
     * The write order is companyId, bankId, then account number. createFromParcel must read in
     * exactly this order, or the two ints would swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(companyId)
        parcel.writeInt(bankId)
        parcel.writeString(bankAccountNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddBankBody> {
        override fun createFromParcel(parcel: Parcel): AddBankBody {
            // readString can return null, which matches the nullable bankAccountNumber written
            // above.
            return AddBankBody(parcel.readInt(), parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AddBankBody?> {
            return arrayOfNulls(size)
        }
    }

}
