/*
 * Holds a company record mapped from JSON by Gson, exposes it for company search through title,
 * subtitle and id accessors, and can be written to and rebuilt from a Parcel. writeToParcel and
 * createFromParcel must list the six fields in the same order: id, name, registration number,
 * package numbers, user total, report total.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Company(
    @SerializedName("company_id")
    private var companyId: Int,
    @SerializedName("company_name")
    private var companyName: String,
    @SerializedName("registration_number")
    private var registrationNumber: String?,
    @SerializedName("package_number")
    private var packageNumber: List<String>,
    @SerializedName("total_user")
    private var totalUser: Int,
    @SerializedName("total_report")
    private var totalReport: Int
) : BaseSearchCompany, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(companyId)
        parcel.writeString(companyName)
        // registrationNumber may be null; it is written as is and read back with a nullable
        // readString.
        parcel.writeString(registrationNumber)
        // The list is written with its length, so createStringArrayList can rebuild it.
        parcel.writeStringList(packageNumber)
        parcel.writeInt(totalUser)
        parcel.writeInt(totalReport)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * itemId and companyId both return the same company id.
     */
    override fun itemId(): Int = companyId

    override fun title(): String = companyName
    /**
     * Joins the package numbers with the default ", " separator, for example ["A1", "B2"] gives
     * "A1, B2"; an empty list gives an empty string.
     */
    override fun subtitle(): String = packageNumber.joinToString()
    override fun companyId(): Int = companyId

    class Creator : Parcelable.Creator<Company> {
        override fun createFromParcel(parcel: Parcel): Company {
            return Company(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Company?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Company> = Creator()
    }
}
