/*
 * Carries one user record that Gson fills from JSON and that travels through a Parcel.
 * writeToParcel and CREATOR must agree on field order.
 */
package com.eldavel.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class EldaVelUser(
    @SerializedName("user_id")
    private var userId: Int,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("selected")
    private var selected: Boolean,
) : Parcelable {

    /**
     * Writes userId, then fullName, then selected as 1 or 0. createFromParcel reads them back in
     * exactly this order, so any new field must go at the same position in both.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(fullName)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EldaVelUser) return false

        if (userId != other.userId) return false
        if (fullName != other.fullName) return false
        if (selected != other.selected) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so equal users hash alike. In the last step, selected
     * adds 1231 for true or 1237 for false.
     */
    override fun hashCode(): Int {
        var result = userId
        result = 31 * result + fullName.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "EldaVelUser(userId=$userId, fullName=$fullName, selected=$selected)"
    }

    companion object CREATOR : Parcelable.Creator<EldaVelUser> {
        override fun createFromParcel(parcel: android.os.Parcel): EldaVelUser {
            return EldaVelUser(
                parcel.readInt(), parcel.readString()!!, parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EldaVelUser?> {
            return arrayOfNulls(size)
        }
    }

}
