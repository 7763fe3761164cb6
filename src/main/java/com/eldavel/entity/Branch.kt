/*
 * A branch identified by id and name, filled by Gson from branch_id and branch_name. It is shown
 * as a bottom-sheet entry through getId and getTitle and is parceled as an int followed by a
 * string.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Branch(
    @SerializedName("branch_id")
    val branchId: Int,
    @SerializedName("branch_name")
    val branchName: String
): Parcelable, BaseBottomSheetData {

    override fun getId(): Int {
        return branchId
    }

    override fun getTitle(): String {
        return branchName
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(branchId)
        parcel.writeString(branchName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Branch> {
        /**
         * Reads the id and then the name, matching writeToParcel, and a null name in the parcel
         * throws.
         */
        override fun createFromParcel(parcel: Parcel): Branch {
            return Branch(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Branch?> {
            return arrayOfNulls(size)
        }
    }

}
