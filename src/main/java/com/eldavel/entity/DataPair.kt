/*
 * Carries one JSON record from Gson, with each property bound to a snake_case key, and makes it
 * Parcelable. typeName is filled from the JSON key "name". writeToParcel and the parcel
 * constructor use the same field order: id, key, typeName, value, nameWithoutSuffix,
 * valueWithSuffix.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DataPair(
    @SerializedName("id") val id: Int,
    @SerializedName("key") val key: String,
    @SerializedName("name") val typeName: String,
    @SerializedName("value") val value: String,
    @SerializedName("name_without_suffix") val nameWithoutSuffix: String,
    @SerializedName("value_with_suffix") val valueWithSuffix: String
) : Parcelable {
    /**
     * Every string here is declared non-null, so reading a null string from the Parcel throws a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(key)
        parcel.writeString(typeName)
        parcel.writeString(value)
        parcel.writeString(nameWithoutSuffix)
        parcel.writeString(valueWithSuffix)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataPair> {
        override fun createFromParcel(parcel: Parcel): DataPair {
            return DataPair(parcel)
        }

        override fun newArray(size: Int): Array<DataPair?> {
            return arrayOfNulls(size)
        }
    }
}
