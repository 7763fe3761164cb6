/*
 * Carries one entered form value between screens as a Parcelable. The Parcel constructor and
 * writeToParcel handle the fields in the same order, and that order must stay matched.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One value entered in a quantity form: key and value as sent, display as shown (select inputs),
 * title for read-only rows.
 */
data class FormData(
    @SerializedName("required") val required: Boolean = false,
    @SerializedName("key") val key: String = "",
    @SerializedName("value") val value: String? = null,
    @SerializedName("display") val display: String? = null,
    @SerializedName("title") val title: String? = null
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. required travels as an int, where
     * nonzero means true, and a null key fails the assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0 because the constructor reads them back with readInt.
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(display)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FormData> {
        override fun createFromParcel(parcel: Parcel): FormData = FormData(parcel)

        override fun newArray(size: Int): Array<FormData?> = arrayOfNulls(size)
    }
}
