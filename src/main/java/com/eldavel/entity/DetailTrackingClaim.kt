/*
 * Holds a claim-tracking record parsed from JSON by Gson, where the "header" key fills referNo,
 * and makes it Parcelable. writeToParcel and Creator.createFromParcel walk the fields in the same
 * sequence. The nested status list is written as a count followed by each TrackingClaimStatus.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DetailTrackingClaim(
    @SerializedName("id")
    private val id: String,
    @SerializedName("header")
    val referNo: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("share_url")
    val shareUrl: String?,
    @SerializedName("status_list")
    val statusList: List<TrackingClaimStatus>
): Parcelable {

    class Creator : Parcelable.Creator<DetailTrackingClaim> {
        override fun createFromParcel(parcel: Parcel): DetailTrackingClaim {
            val id = parcel.readString()
            val referNo = parcel.readString()
            val title = parcel.readString()
            val subtitle = parcel.readString()
            val shareUrl = parcel.readString()
            val statusList = mutableListOf<TrackingClaimStatus>()
            // The count is read once, so a stored 3 reads three statuses and a stored 0 gives an
            // empty list.
            for (i in 0 until parcel.readInt()) {
                statusList.add(TrackingClaimStatus.CREATOR.createFromParcel(parcel))
            }

            // id, referNo, title and subtitle are asserted non-null, so a null read for any of
            // them throws NullPointerException; shareUrl may stay null.
            return DetailTrackingClaim(
                id!!,
                referNo!!,
                title!!,
                subtitle!!,
                shareUrl,
                statusList)
        }

        override fun newArray(size: Int): Array<DetailTrackingClaim?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailTrackingClaim> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(referNo)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(shareUrl)
        // The size is written before the entries to tell the Creator's loop how many to read.
        out.writeInt(statusList.size)
        statusList.forEach { data -> data.writeToParcel(out, flags) }
    }
}
