/*
 * Pairs a role ID with its name, parsed from JSON and offered as a BaseBottomSheetData item whose
 * getId and getTitle return the ID and the name. It parcels as an int followed by a string.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserRole(
    @SerializedName("role_id")
    val roleId: Int,
    @SerializedName("role_name")
    val roleName: String
) : BaseBottomSheetData {
    override fun getId(): Int = roleId

    override fun getTitle(): String = roleName

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(roleId)
        parcel.writeString(roleName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRole> = Creator()
    }

    class Creator : Parcelable.Creator<UserRole> {
        override fun createFromParcel(parcel: Parcel): UserRole {
            // The ID is read before the name, mirroring writeToParcel, and a null name makes !!
            // throw.
            return UserRole(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UserRole?> {
            return arrayOfNulls(size)
        }
    }
}
