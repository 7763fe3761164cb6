/*
 * Holds a guideline image's url and caption, parsed from JSON by Gson field names, shown through
 * the BasePhoto interface and parceled as two strings.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class GuidelinePhoto(
        @field:SerializedName("url") val url: String,
        @field:SerializedName("caption") val caption: String
) : BasePhoto, Parcelable {

    override fun getImageUrl(): String {
            return url
        }
    override fun getImageCaption(): String {
            return caption
        }
    /**
     * The photo has no creation time or location, so these report 0 and null.
     */
    override fun getImageCreatedAt(): Long {
            return 0L
        }

    override fun latLng(): LatLng? {
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Url goes before caption; createFromParcel reads them in this order, and GuidelineSection
        // relies on it when it inlines photos.
        dest.writeString(url)
        dest.writeString(caption)
    }

    companion object CREATOR : Parcelable.Creator<GuidelinePhoto> {
        override fun createFromParcel(parcel: Parcel): GuidelinePhoto {
            return GuidelinePhoto(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GuidelinePhoto?> {
            return arrayOfNulls(size)
        }
    }
}
