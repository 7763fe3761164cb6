/*
 * Describes one media entry with its header date, location type and optional work details, and
 * parcels the constructor fields in a fixed order that the CREATOR reads back one-for-one.
 */
package com.eldavel.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.eldavel.camera.models.LocationType

data class GalleryItem(
    val contentUrl: Uri = Uri.EMPTY,
    val headerDate: String = "",
    val mediaType: Int = 1,
    val locationType: LocationType = LocationType.Public,
    var numberOfWorker: Int = 0,
    var docketNumber: String? = null,
    var hotMixWeight: String? = null,
    var category: String? = null
) : Parcelable {
    /**
     * Declared in the body, so position and selected are left out of equals, hashCode and copy and
     * are not parceled; a recreated item starts at 0 and false.
     */
    var position: Int = 0
    var selected: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(contentUrl, flags)
            writeString(headerDate)
            writeInt(mediaType)
            // The location type is flattened inline rather than through writeParcelable, so it
            // must be read with LocationType.CREATOR at this same spot.
            locationType.writeToParcel(parcel, flags)
            writeInt(numberOfWorker)
            writeString(docketNumber)
            writeString(hotMixWeight)
            writeString(category)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GalleryItem> {
        override fun createFromParcel(parcel: Parcel): GalleryItem {
            // The non-null assertions hold because contentUrl and headerDate are non-null and
            // always written; the three nullable strings may come back null.
            return GalleryItem(
                contentUrl = parcel.readParcelable<Uri>(GalleryItem::class.java.classLoader)!!,
                headerDate = parcel.readString()!!,
                mediaType = parcel.readInt(),
                locationType = LocationType.CREATOR.createFromParcel(parcel),
                numberOfWorker = parcel.readInt(),
                docketNumber = parcel.readString(),
                hotMixWeight = parcel.readString(),
                category = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GalleryItem?> {
            return arrayOfNulls(size)
        }
    }
}
