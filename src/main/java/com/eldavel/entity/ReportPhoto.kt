/*
 * Represents one category-tagged photo URL that can stand wherever a BasePhoto is expected and can
 * be passed through a Parcel. Equality and hashing use both category and url, so two photos with
 * the same url but different categories are different values.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

/**
 * Photo separate by category
 */
class ReportPhoto(
    @SerializedName("category")
    private val category: String?,

    @SerializedName("url")
    val url: String
) : BasePhoto {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!
    )

    override fun getImageUrl(): String = url

    /**
     * The category doubles as the caption, so the caption is null when no category was sent; no
     * creation time or location is carried, hence 0 and null below.
     */
    override fun getImageCaption() = this.category
    override fun getImageCreatedAt(): Long = 0
    override fun latLng(): LatLng? = null
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportPhoto) return false

        if (category != other.category) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = category?.hashCode() ?: 0
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportPhoto(category=$category, url=$url)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(category)
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<ReportPhoto> {
        override fun createFromParcel(parcel: Parcel): ReportPhoto {
            return ReportPhoto(parcel)
        }

        override fun newArray(size: Int): Array<ReportPhoto?> {
            return arrayOfNulls(size)
        }
    }

}
