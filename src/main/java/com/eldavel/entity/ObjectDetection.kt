/*
 * Carries one detection record (a UUID, a coordinate pair, a start and end time, and lists of
 * photos and accuracy entries) across Android Parcels. writeToParcel writes the scalars in a fixed
 * order, then writes each list as a count followed by its elements. CREATOR reads the same
 * sequence back, so the two methods must change together.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ObjectDetection(
    private val detectionUuid: String,
    private val latitude: Double,
    private val longitude: Double,
    private val startAt: Long,
    private val endAt: Long,
    private val photos: List<Photo>,
    private val detectAccuracy: List<DetectAccuracy>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ObjectDetection> {
        override fun createFromParcel(parcel: Parcel): ObjectDetection {
            // The !! turns a null string into a NullPointerException; writeToParcel always writes
            // the non-null detectionUuid in this slot.
            val detectionUuid = parcel.readString()!!
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            val startAt = parcel.readLong()
            val endAt = parcel.readLong()
            // Each list is preceded by its size, so a count of 3 drives three nested element reads
            // before the next field is read.
            val photosSize = parcel.readInt()
            val photos = mutableListOf<Photo>()
            for (idx in 0 until photosSize) {
                photos.add(Photo.CREATOR.createFromParcel(parcel))
            }
            val detectAccuracySize = parcel.readInt()
            val detectAccuracy = mutableListOf<DetectAccuracy>()
            for (idx in 0 until detectAccuracySize) {
                // parcelableCreator looks up the Parcelable.Creator of DetectAccuracy, and the
                // loop relies on each element's writeToParcel writing exactly what that creator
                // reads.
                detectAccuracy.add(parcelableCreator<DetectAccuracy>().createFromParcel(parcel))
            }
            return ObjectDetection(
                detectionUuid,
                latitude,
                longitude,
                startAt,
                endAt,
                photos,
                detectAccuracy
            )
        }

        override fun newArray(size: Int): Array<ObjectDetection?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(detectionUuid)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeLong(startAt)
        out.writeLong(endAt)
        out.writeInt(photos.size)
        for (idx in photos.indices) {
            photos[idx].writeToParcel(out, flags)
        }
        out.writeInt(detectAccuracy.size)
        for (idx in detectAccuracy.indices) {
            detectAccuracy[idx].writeToParcel(out, flags)
        }
    }
}
