/*
 * Holds a company's card summary mapped from JSON by Gson and can be written to and rebuilt from a
 * Parcel. The read order in createFromParcel matches the write order: name, report total, card
 * number, expiry, user total.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CompanyCard(
    @SerializedName("company_name")
    val companyName: String,
    @SerializedName("total_report")
    val totalReport: Long,
    @SerializedName("card_number")
    val cardNumber: String?,
    @SerializedName("card_expired")
    val cardExpired: Long,
    @SerializedName("total_users")
    val totalUser: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyName)
        // totalReport and cardExpired are Longs, so they use writeLong and must be read with
        // readLong; mixing in readInt would shift every later field.
        parcel.writeLong(totalReport)
        // cardNumber may be null and is read back with a nullable readString.
        parcel.writeString(cardNumber)
        parcel.writeLong(cardExpired)
        parcel.writeInt(totalUser)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CompanyCard> {
        override fun createFromParcel(parcel: Parcel): CompanyCard {
            return CompanyCard(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CompanyCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyCard> = Creator()
    }
}
