/*
 * Describes one detail row of a progress report: an id, a title, and two values kept as strings
 * from JSON. It can be put in a Parcel, and it appears in ReportStatisticProgress's list, so its
 * equals feeds that class's equality.
 */
package com.eldavel.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ReportStatisticDetailProgress(
    @SerializedName("id") private val id: Int,
    @SerializedName("name") val title: String,
    @SerializedName("all") val total: String,
    @SerializedName("kilometer") val kilometer: String,
) : Parcelable {

    /**
     * The field order here (id, title, total, kilometer) must match the positional reads in
     * createFromParcel, because a Parcel carries no field names.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(total)
        parcel.writeString(kilometer)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportStatisticDetailProgress) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (total != other.total) return false
        if (kilometer != other.kilometer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + total.hashCode()
        result = 31 * result + kilometer.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportStatisticDetailProgress(id=$id, title=$title, total=$total, kilometer=$kilometer)"
    }

    companion object CREATOR : Parcelable.Creator<ReportStatisticDetailProgress> {
        /**
         * Each readString()!! throws a NullPointerException if a null string sits at that spot.
         * writeToParcel never writes one, because all three strings are non-null.
         */
        override fun createFromParcel(parcel: android.os.Parcel): ReportStatisticDetailProgress {
            return ReportStatisticDetailProgress(
                parcel.readInt(), parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReportStatisticDetailProgress?> {
            return arrayOfNulls(size)
        }
    }

}
