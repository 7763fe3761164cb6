/*
 * Request body for updating a company's name and register number, identified by company id, with
 * SerializedName setting the JSON keys. It parcels as an int followed by two nullable strings.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateCompanyInfoBody(
	@SerializedName("company_id")
	private val companyId: Int,
	@SerializedName("company_name")
	private val companyName: String?,
	@SerializedName("register_number")
	private val registerNumber: String?
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<UpdateCompanyInfoBody> =
			object : Parcelable.Creator<UpdateCompanyInfoBody> {
				// Reads the fields in the same order writeToParcel writes them. A null name or
				// register number comes back as null, since writeString accepts null.
				override fun createFromParcel(parcel: Parcel) = UpdateCompanyInfoBody(
					parcel.readInt(),
					parcel.readString(),
					parcel.readString()
				)

				override fun newArray(size: Int): Array<UpdateCompanyInfoBody?> {
					return arrayOfNulls(size)
				}
			}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(companyId)
		out.writeString(companyName)
		out.writeString(registerNumber)
	}
}
