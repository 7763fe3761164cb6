/*
 * Represents one bank choice, mapped from the JSON keys bank_name, bank_id and selected, and
 * usable both as BaseBottomSheetData and as a Parcelable. It parcels the name, the id and the
 * selected flag in that order, and the constructor reads them back in the same order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Bank(
    @SerializedName("bank_name")
    val bankName: String,
    @SerializedName("bank_id")
    val bankId: Int,
    @SerializedName("selected")
    private val selected: Boolean,
) : BaseBottomSheetData, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankName)
        parcel.writeInt(bankId)
        // The flag travels as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Bank> {
        override fun createFromParcel(parcel: Parcel): Bank {
            return Bank(parcel)
        }

        override fun newArray(size: Int): Array<Bank?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The sheet identifies each item by bankId and shows bankName as its title.
     */
    override fun getId(): Int = bankId

    override fun getTitle(): String = bankName

}
