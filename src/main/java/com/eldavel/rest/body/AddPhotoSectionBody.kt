/*
 * Parcelable request body for a photo's section range, serialized by Gson under snake_case keys.
 * All three fields are non-null, so they are written in a fixed order with no presence flags:
 * photoId, then sectionStart, then sectionEnd.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddPhotoSectionBody(
        @SerializedName("photo_id") private val photoId: Int,
        @SerializedName("section_start") private val sectionStart: String,
        @SerializedName("section_end") private val sectionEnd: String
) : Parcelable {
    /**
     * Reads the same order as writeToParcel. The !! operator throws NullPointerException if the
     * parcel holds a null string at either position.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(photoId)
        parcel.writeString(sectionStart)
        parcel.writeString(sectionEnd)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddPhotoSectionBody> {
        override fun createFromParcel(parcel: Parcel): AddPhotoSectionBody {
            return AddPhotoSectionBody(parcel)
        }

        override fun newArray(size: Int): Array<AddPhotoSectionBody?> {
            return arrayOfNulls(size)
        }
    }

}
