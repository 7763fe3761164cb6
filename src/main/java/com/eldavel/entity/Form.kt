/*
 * Describes one form input as Gson reads it and passes it between screens as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same eight fields in the same order: key,
 * type and label are read with !!, placeholder and helper text may be null, and the two flags
 * travel as 1 or 0.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One input of a quantity form (table `Form`; stored in Category and Type rows as JSON). type is
 * the input kind ("select", "date", ...); values are the choices of a select input.
 */
data class Form(
    @SerializedName("key") val key: String,
    @SerializedName("type") val type: String,
    @SerializedName("label") val label: String,
    @SerializedName("required") val required: Boolean,
    @SerializedName("placeholder") val placeholder: String?,
    @SerializedName("helper_text") val helperText: String?,
    @SerializedName("has_range") val hasRange: Boolean,
    @SerializedName("values") val values: List<String>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(type)
        parcel.writeString(label)
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeString(placeholder)
        parcel.writeString(helperText)
        parcel.writeInt(if (hasRange) 1 else 0)
        // The choices go out as a string list; createStringArrayList rebuilds them as a new
        // ArrayList in the same order, and the !! on read expects a non-null list to have been
        // written.
        parcel.writeStringList(values)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Form> {
        override fun createFromParcel(parcel: Parcel): Form = Form(parcel)

        override fun newArray(size: Int): Array<Form?> = arrayOfNulls(size)
    }
}
