/*
 * Represents a periodic work item that Gson fills from snake_case JSON, with category, work and
 * location labels, two status flags, remote photos, a coordinate pair, a progress value and a
 * compose key. As a Parcelable, writeToParcel writes fields in declaration order, booleans as 1 or
 * 0 ints and the photo list as a count plus elements. CREATOR reads them back in that same order,
 * so adding a field means editing both methods.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Periodic(
    @SerializedName("periodic_id") val periodicId: Int,
    @SerializedName("category_id") private val categoryId: Int,
    @SerializedName("category") val category: String?,
    @SerializedName("no_slk") val noSlk: String?,
    @SerializedName("work_title") private val workTitle: String?,
    @SerializedName("work_title_status") private val workTitleStatus: Boolean,
    @SerializedName("location_title") val locationTitle: String?,
    @SerializedName("location_subtitle") val locationSubtitle: String?,
    @SerializedName("location_subtitle_status") val locationSubtitleStatus: Boolean,
    @SerializedName("photos") val photos: List<RemotePhoto>,
    @SerializedName("latitude") private val latitude: Double,
    @SerializedName("longitude") private val longitude: Double,
    @SerializedName("progress") val progress: Int,
    @SerializedName("compose_key") val composeKey: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Periodic> {
        override fun createFromParcel(parcel: Parcel): Periodic {
            val periodicId = parcel.readInt()
            val categoryId = parcel.readInt()
            val category = parcel.readString()
            val noSlk = parcel.readString()
            val workTitle = parcel.readString()
            // Booleans travel as ints: writeToParcel writes 1 for true and 0 for false, and any
            // non-zero value reads back as true.
            val workTitleStatus = parcel.readInt() != 0
            val locationTitle = parcel.readString()
            val locationSubtitle = parcel.readString()
            val locationSubtitleStatus = parcel.readInt() != 0
            // The photo count comes before the photos, and latitude is read only after all of
            // them. A RemotePhoto that reads more or fewer values than it wrote would therefore
            // shift every later field.
            val photosSize = parcel.readInt()
            val photos = arrayListOf<RemotePhoto>()
            for (idx in 0 until photosSize) {
                photos.add(RemotePhoto.CREATOR.createFromParcel(parcel))
            }
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            val progress = parcel.readInt()
            // composeKey is the one non-null string here, and the !! throws if a null was written
            // in its place.
            val composeKey = parcel.readString()!!
            return Periodic(
                periodicId,
                categoryId,
                category,
                noSlk,
                workTitle,
                workTitleStatus,
                locationTitle,
                locationSubtitle,
                locationSubtitleStatus,
                photos,
                latitude,
                longitude,
                progress,
                composeKey
            )
        }

        override fun newArray(size: Int): Array<Periodic?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(periodicId)
        out.writeInt(categoryId)
        out.writeString(category)
        out.writeString(noSlk)
        out.writeString(workTitle)
        out.writeInt(if (workTitleStatus) 1 else 0)
        out.writeString(locationTitle)
        out.writeString(locationSubtitle)
        out.writeInt(if (locationSubtitleStatus) 1 else 0)
        out.writeInt(photos.size)
        for (idx in photos.indices) {
            photos[idx].writeToParcel(out, flags)
        }
        // Coordinates are written after the photo list, matching the order in which CREATOR reads
        // them.
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeInt(progress)
        out.writeString(composeKey)
    }
}
