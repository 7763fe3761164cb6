/*
 * Holds a package record whose fields Gson maps from snake_case JSON keys. It is passed between
 * Android components as a Parcelable, and its CREATOR reads fields in the same order that
 * writeToParcel writes them.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Package(
    @SerializedName("package_id") val packageId: Int,
    @SerializedName("package_name") val packageName: String,
    @SerializedName("company_id") private val companyId: Int,
    @SerializedName("branch_id") val branchId: Int,
    @SerializedName("contract_number") val contractNumber: String?,
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("category_name") val categoryName: String?,
    @SerializedName("branch_name") val branchName: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Package> {
        override fun createFromParcel(parcel: Parcel): Package {
            // Arguments are read by position in the constructor's order. Only packageName is
            // forced non-null, while the four trailing strings may come back as null.
            return Package(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Package?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(packageId)
        out.writeString(packageName)
        // companyId is private but still parceled, so the reading side rebuilds the full record.
        out.writeInt(companyId)
        out.writeInt(branchId)
        out.writeString(contractNumber)
        out.writeString(categoryId)
        out.writeString(categoryName)
        out.writeString(branchName)
    }

}
