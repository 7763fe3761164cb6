/*
 * A push payload made Parcelable, holding identifiers, a type, a long timestamp, optional links,
 * text and icon, a local-storage flag and a priority. writeToParcel and the parcel constructor
 * follow one field order, and CREATOR builds each instance through that constructor, so the two
 * lists must stay in step.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class PushyData(
    val id: Int,
    val type: String,
    val time: Long,
    val groupId: Int,
    val url: String?,
    val imageUrl: String?,
    val summaryText: String?,
    val storeLocal: Boolean,
    val icon: String?,
    val priority: Int
) : Parcelable {

    /**
     * Only type is forced non-null on read; url, imageUrl, summaryText and icon may come back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type)
        parcel.writeLong(time)
        parcel.writeInt(groupId)
        parcel.writeString(url)
        parcel.writeString(imageUrl)
        parcel.writeString(summaryText)
        // Written as 1 or 0, read back as true for any nonzero value.
        parcel.writeInt(if (storeLocal) 1 else 0)
        parcel.writeString(icon)
        parcel.writeInt(priority)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PushyData> {
            override fun createFromParcel(parcel: Parcel): PushyData {
                return PushyData(parcel)
            }

            override fun newArray(size: Int): Array<PushyData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
