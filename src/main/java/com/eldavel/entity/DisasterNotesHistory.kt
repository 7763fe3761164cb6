/*
 * Holds one note entry of a disaster's history. title() returns the note title, subtitle() returns
 * its remark and date() returns the creation time. The fields are parceled in declaration order
 * and read back the same way.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DisasterNotesHistory(
@SerializedName("remark_id")
private var remarkId: Int,
@SerializedName("title")
private var title: String,
@SerializedName("remark")
private var remark: String,
@SerializedName("date_created")
private val dateCreated: Long
) : BaseDisasterHistory {
    override fun date(): Long {
        return dateCreated
    }

    override fun subtitle(): String {
        return remark
    }

    override fun title(): String {
        return title
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(remarkId)
        out.writeString(title)
        out.writeString(remark)
        out.writeLong(dateCreated)
    }

    companion object CREATOR : Parcelable.Creator<DisasterNotesHistory> {
        override fun createFromParcel(parcel: Parcel): DisasterNotesHistory {
            return DisasterNotesHistory(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<DisasterNotesHistory?> {
            return arrayOfNulls(size)
        }
    }
}
