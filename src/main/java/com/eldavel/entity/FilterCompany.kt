/*
 * Describes one selectable company, read by Gson from company_name, company_id and selected,
 * carried through a Parcel and shown via getId and getTitle, which return companyId and
 * companyName.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterCompany(
    @SerializedName("company_name") val companyName: String,
    @SerializedName("company_id") val companyId: Int,
    @SerializedName("selected") val selected: Boolean
) : BaseBottomSheetData, Parcelable {

    /**
     * Reads name, id and flag in the order writeToParcel writes them; selected is stored as 1 or 0
     * and any non-zero value reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyName)
        parcel.writeInt(companyId)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getId(): Int = companyId

    override fun getTitle(): String = companyName

    companion object CREATOR : Parcelable.Creator<FilterCompany> {
        override fun createFromParcel(parcel: Parcel): FilterCompany {
            return FilterCompany(parcel)
        }

        override fun newArray(size: Int): Array<FilterCompany?> {
            return arrayOfNulls(size)
        }
    }

}
