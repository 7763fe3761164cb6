/*
 * Models one photo of a periodic work that Gson parses and that supplies its caption, timestamp
 * and URL through the BasePhoto accessors. It is written to and rebuilt from a Parcel in a fixed
 * field order. It carries no location, because latLng always returns null.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

/**
 * periodicId, createdAt and the two section bounds are private. Apart from parceling and the
 * generated data class members, only createdAt is read, through getImageCreatedAt.
 */
data class PeriodicPhoto(
    @SerializedName("photo_id")
    val photoId: Int,

    @SerializedName("periodic_id")
    private val periodicId: Int,

    @SerializedName("category")
    val category: String?,

    @SerializedName("date_created")
    private val createdAt: Long,

    @SerializedName("image_url")
    val url: String,

    @SerializedName("section_start")
    private val sectionStart: String?,

    @SerializedName("section_end")
    private val sectionEnd: String?
) : BaseWarningActionItem(), BasePhoto {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PeriodicPhoto> = Creator()
    }

    class Creator : Parcelable.Creator<PeriodicPhoto> {
        override fun createFromParcel(parcel: Parcel): PeriodicPhoto {
            // category, sectionStart and sectionEnd may come back null, but url is forced with !!,
            // so a parcel that held a null url throws here.
            return PeriodicPhoto(
                photoId = parcel.readInt(),
                periodicId = parcel.readInt(),
                category = parcel.readString(),
                createdAt = parcel.readLong(),
                url = parcel.readString()!!,
                sectionStart = parcel.readString(),
                sectionEnd = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PeriodicPhoto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(photoId)
            writeInt(periodicId)
            writeString(category)
            writeLong(createdAt)
            writeString(url)
            writeString(sectionStart)
            writeString(sectionEnd)
        }
    }

    /**
     * The caption is the category, which can be null, for example when Gson found no category key.
     */
    override fun getImageCaption(): String? {
        return category
    }

    override fun getImageCreatedAt(): Long {
        return createdAt
    }

    override fun getImageUrl(): String {
        return url
    }

    override fun latLng(): LatLng? {
        return null
    }
}
