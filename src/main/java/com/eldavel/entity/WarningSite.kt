/*
 * Holds one warning site decoded by Gson from JSON and carries it between components as a Parcel.
 * writeToParcel and the CREATOR handle the seven fields in the same order, so adding or moving a
 * field means changing both.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WarningSite(
    @SerializedName("warning_id") val warningId: Int,
    @SerializedName("route") val route: String,
    @SerializedName("section") private val section: String,
    @SerializedName("category_code") val categoryCode: String,
    @SerializedName("photo") val photo: String,
    @SerializedName("status_text") private val statusText: String,
    @SerializedName("total_photos") private val totalPhotos: Int
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WarningSite> = object : Parcelable.Creator<WarningSite> {
            override fun createFromParcel(parcel: Parcel): WarningSite {
                // Reads in constructor order, which matches writeToParcel. Every string uses !!,
                // so a null string in the parcel throws a NullPointerException.
                return WarningSite(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<WarningSite?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The private fields are written too, so they survive the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.warningId)
        out.writeString(this.route)
        out.writeString(this.section)
        out.writeString(this.categoryCode)
        out.writeString(this.photo)
        out.writeString(this.statusText)
        out.writeInt(this.totalPhotos)
    }
}
