/*
 * Wraps a message count and header text that Gson reads from JSON, and makes them Parcelable. The
 * int is written before the string and must be read back in that order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("total_message")
    private val totalMessage: Int,
    @SerializedName("header_message")
    private val headerMessage: String): Parcelable {

    /**
     * The !! throws NullPointerException if a null string was written in the header's slot, so the
     * header must be non-null when the object is parcelled.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalMessage)
        parcel.writeString(headerMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            return Message(parcel)
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }

}
