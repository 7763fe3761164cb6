/*
 * One entry inside a ProgramDays list: a report id, a creation time, a category and a photo
 * string, read from the matching JSON keys. It is parceled field by field. ProgramDays writes it
 * and reads it back inline through writeToParcel and CREATOR.createFromParcel, so this class's
 * field order also decides the layout of a ProgramDays parcel.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProgramDaysItem(
    @SerializedName("report_id")
    val reportId: Int,
    @SerializedName("date_created")
    val dateCreated: Long,
    @SerializedName("category")
    val category: String,
    @SerializedName("photo")
    val photo: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order Int, Long, String, String must match createFromParcel. A ProgramDays parcel holds
     * these fields back to back for each item, so a mismatch corrupts every item that follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reportId)
        parcel.writeLong(dateCreated)
        parcel.writeString(category)
        parcel.writeString(photo)
    }

    /**
     * All four fields take part, and ProgramDays.equals relies on this when it compares its lists.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgramDaysItem) return false
        if (reportId != other.reportId) return false
        if (dateCreated != other.dateCreated) return false
        if (category != other.category) return false
        if (photo != other.photo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = reportId
        result = 31 * result + dateCreated.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + photo.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProgramDaysItem(reportId=$reportId, dateCreated=$dateCreated, category=$category, photo=$photo)"
    }


    companion object CREATOR : Parcelable.Creator<ProgramDaysItem> {
        /**
         * The two !! calls throw if category or photo was written as null. The constructor
         * requires both to be non-null.
         */
        override fun createFromParcel(parcel: Parcel): ProgramDaysItem {
            return ProgramDaysItem(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProgramDaysItem?> {
            return arrayOfNulls(size)
        }
    }

}
