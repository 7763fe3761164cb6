/*
 * Carries an automated inspection's id, category, timestamps and photos across Parcel boundaries.
 * writeToParcel writes the scalar fields and then a photo count followed by each photo.
 * createFromParcel reads the same sequence in the same order, so the two must always change
 * together.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class InspectionReportAi(
    val reportUuid: String,
    val categoryId: Int,
    val categoryName: String,
    val createdAt: Long = 0,
    val updatedAt: Long = 0,
    val photos: MutableList<Photo> = mutableListOf()
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(reportUuid)
        out.writeInt(categoryId)
        out.writeString(categoryName)
        out.writeLong(createdAt)
        out.writeLong(updatedAt)

        // The count prefix tells createFromParcel how many Photo records to read; zero photos
        // writes only the count.
        out.writeInt(photos.size)
        for (photo in photos)
        {
            photo.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<InspectionReportAi> {
        override fun createFromParcel(parcel: Parcel): InspectionReportAi {
            val reportUuid = parcel.readString()
            val categoryId = parcel.readInt()
            val categoryName = parcel.readString()
            val createdAt = parcel.readLong()
            val updatedAt = parcel.readLong()

            val photosLen = parcel.readInt()
            val photos = ArrayList<Photo>(photosLen)
            if (photosLen != 0)
                repeat(photosLen) {
                    photos.add(Photo.CREATOR.createFromParcel(parcel))
                }
            // A null id or category name read from the parcel makes the !! throw
            // NullPointerException.
            return InspectionReportAi(reportUuid!!, categoryId, categoryName!!, createdAt, updatedAt, photos)
        }

        override fun newArray(size: Int): Array<InspectionReportAi?> {
            return arrayOfNulls(size)
        }
    }

}
