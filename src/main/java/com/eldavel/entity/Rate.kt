/*
 * Carries a review result that Gson maps from JSON keys such as checklist_preview and date, and
 * moves it through Parcels. Fields are written in declaration order, with complete stored as 1 or
 * 0, and createFromParcel reads them back in that same order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Rate(
    @SerializedName("status")val status: String?,
    @SerializedName("notes")val notes: String?,
    @SerializedName("user")val user: String?,
    @SerializedName("checklist_preview")val checklist: List<String>,
    @SerializedName("complete")val complete: Boolean,
    @SerializedName("date")val reviewDate: Long,
    @SerializedName("format_type")val formatType: String,
    @SerializedName("audio_file")val audioFile: String?

): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeString(notes)
        dest.writeString(user)
        // writeStringList writes a length first; createStringArrayList pairs with it on read, and
        // its result is asserted non-null.
        dest.writeStringList(checklist)
        dest.writeInt(if(complete) 1 else 0)
        dest.writeLong(reviewDate)
        dest.writeString(formatType)
        dest.writeString(audioFile)
    }

    companion object CREATOR: Parcelable.Creator<Rate> {
        /**
         * formatType is non-null in the type, so a null string in that slot throws on read;
         * status, notes, user and audioFile may be null.
         */
        override fun createFromParcel(parcel: Parcel) =
            Rate(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readInt()!=0,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()
            )

        override fun newArray(size: Int): Array<Rate?> = arrayOfNulls(size)
    }
}
