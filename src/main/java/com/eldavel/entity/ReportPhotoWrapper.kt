/*
 * Groups BasePhoto items under one photo type and gives each group a sort key through order.
 * Parceling writes the type, the photo count, then each photo with writeParcelable, which records
 * the concrete class so mixed BasePhoto implementations come back as their own types.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Wrapper class of photo separate by category
 */
class ReportPhotoWrapper(
        val photoType: String?,
        val photos: List<BasePhoto>
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            ArrayList<BasePhoto>().also {
                // Reads count entries using this class's loader to find each photo's CREATOR; the
                // !! throws if a null entry was read.
                repeat(parcel.readInt()) { _ ->
                    it.add(parcel.readParcelable(ReportPhotoWrapper::class.java.classLoader)!!)
                }
            }
    )

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportPhotoWrapper) return false

        if (photoType != other.photoType) return false
        if (photos != other.photos) return false

        return true
    }

    override fun hashCode(): Int {
        var result = photoType?.hashCode() ?: 0
        result = 31 * result + photos.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportPhotoWrapper(photoType=$photoType, photos=$photos)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeString(photoType)
            it.writeInt(photos.size)
            photos.forEach { photo -> it.writeParcelable(photo, flags) }
        }
    }

    /**
     * Fixed rank for sorting groups, e.g. "semasa" gives 2; "warning" and any other or null type
     * both get 9, so they sort last together.
     */
    val order = when (photoType) {
        "sebelum" -> 1
        "semasa" -> 2
        "selepas" -> 3
        "others" -> 4
        "pekerja" -> 5
        "docket" -> 6
        "response" -> 7
        "warning" -> 9
        else -> 9
    }

    companion object CREATOR : Parcelable.Creator<ReportPhotoWrapper> {
        override fun createFromParcel(parcel: Parcel): ReportPhotoWrapper {
            return ReportPhotoWrapper(parcel)
        }

        override fun newArray(size: Int): Array<ReportPhotoWrapper?> {
            return arrayOfNulls(size)
        }
    }

}
