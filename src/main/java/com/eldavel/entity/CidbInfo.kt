/*
 * Holds an id string and an expired number, with value equality over both fields. Its parcel form
 * writes and reads them in the same order, string first and then long.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CidbInfo(
    @SerializedName("id") val id: String,
    @SerializedName("expired") val expired: Long
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CidbInfo) return false

        if (id != other.id) return false
        if (expired != other.expired) return false

        return true
    }

    /**
     * Combines both fields with the usual 31 multiplier, so objects that are equal under equals
     * get the same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + expired.hashCode()
        return result
    }

    override fun toString(): String {
        return "CidbInfo(id=$id, expired=$expired)"
    }

    /**
     * Reads id before expired to mirror writeToParcel; a null id in the parcel makes the !! throw.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(expired)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CidbInfo> = Creator()
    }

    class Creator : Parcelable.Creator<CidbInfo> {
        override fun createFromParcel(parcel: Parcel): CidbInfo {
            return CidbInfo(parcel)
        }

        override fun newArray(size: Int): Array<CidbInfo?> {
            return arrayOfNulls(size)
        }
    }
}
