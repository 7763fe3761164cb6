/*
 * Holds two optional contact strings from Gson and passes them through a Parcel, writing call
 * before message and reading them back in that same order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContactInfo(
    @SerializedName("call") val call: String?,
    @SerializedName("message") val message: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so a missing value survives the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(call)
        out.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<ContactInfo> {
        /**
         * Arguments are evaluated left to right, so the first string read fills call.
         */
        override fun createFromParcel(parcel: Parcel): ContactInfo {
            return ContactInfo(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ContactInfo?> {
            return arrayOfNulls(size)
        }
    }

}
