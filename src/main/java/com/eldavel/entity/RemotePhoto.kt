/*
 * Holds one remote photo from JSON, whose address can arrive under either "url" or "image_url". It
 * serves the photo's location, caption, creation time and address. It can also be written to a
 * Parcel and rebuilt from one, writing and reading its nine values in constructor order, with the
 * selected flag stored as an int.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class RemotePhoto(
    @SerializedName("photo_id")
    val photoId: Int,
    @SerializedName("category")
    val category: String? = "",
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("date_created")
    private  val createdAt: Long = 0,
    @SerializedName(value = "url", alternate = ["image_url"])
     val url: String,
    @SerializedName("caption")
    private  val caption: String? = null,
    @SerializedName("uuid")
     val uuid: String? = "",
    private val selected: Boolean = false,
) : BaseWarningActionItem(), BasePhoto, Parcelable {
    companion object CREATOR : Parcelable.Creator<RemotePhoto> {
        /**
         * Reads in the same order that writeToParcel writes; only the url read is forced non-null
         * with !!, while category, caption and uuid may come back null.
         */
        override fun createFromParcel(parcel: Parcel): RemotePhoto {
            return RemotePhoto(
                parcel.readInt(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<RemotePhoto?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * LatLng takes latitude first, the reverse of the constructor and parcel order, where
     * longitude comes before latitude.
     */
    override fun latLng(): LatLng {
        return LatLng(latitude, longitude)
    }

    // The category is shown as the image caption
    override fun getImageCaption(): String? = category
    override fun getImageCreatedAt(): Long = createdAt
    override fun getImageUrl(): String = url

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(photoId)
        parcel.writeString(category)
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
        parcel.writeLong(createdAt)
        parcel.writeString(url)
        parcel.writeString(caption)
        parcel.writeString(uuid)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
