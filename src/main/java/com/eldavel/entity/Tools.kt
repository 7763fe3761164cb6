package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A tool of a report category (table `Tools`; stored in Category rows as JSON). selected is the
 * tick the tools screen toggles.
 */
data class Tools(
    @SerializedName("tool_id") val toolId: Int,
    @SerializedName("tool_name") val toolName: String,
    @SerializedName("selected") var selected: Boolean = false
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(toolId)
        parcel.writeString(toolName)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Tools> {
        override fun createFromParcel(parcel: Parcel): Tools = Tools(parcel)

        override fun newArray(size: Int): Array<Tools?> = arrayOfNulls(size)
    }
}
