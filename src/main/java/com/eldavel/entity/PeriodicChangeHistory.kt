/*
 * Holds one history entry that Gson parses from the JSON keys id, title, subtitle and
 * date_created. It exposes the entry through the BaseDisasterHistory accessors and passes it
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must keep
 * the same field order: int, string, string, long.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PeriodicChangeHistory(
    @SerializedName("id")
    val historyId: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("subtitle")
    val subtitle: String,

    @SerializedName("date_created")
    val dateCreated: Long
) : BaseDisasterHistory, Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PeriodicChangeHistory> = Creator()
    }

    class Creator : Parcelable.Creator<PeriodicChangeHistory> {
        override fun createFromParcel(parcel: Parcel): PeriodicChangeHistory {
            // Fields are read back in the exact order writeToParcel wrote them, and a null string
            // in the parcel makes the !! throw.
            return PeriodicChangeHistory(
                historyId = parcel.readInt(),
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                dateCreated = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PeriodicChangeHistory?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns the stored dateCreated value as it is, with no conversion.
     */
    override fun date(): Long {
        return dateCreated
    }

    override fun subtitle(): String {
        return subtitle
    }

    override fun title(): String {
        return title
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(historyId)
            writeString(title)
            writeString(subtitle)
            writeLong(dateCreated)
        }
    }
}
