/*
 * Carries a report's program details (report id, section, weather, user and creation time) and
 * moves them through a Parcel in that fixed order. As a plain class, its equals, hashCode and
 * toString are written out by hand and cover all five fields, including the private weather.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Program info
 */
class ReportProgram(
        @SerializedName("report_id")
        val reportId: Int,

        @SerializedName("section")
        val section: String,

        @SerializedName("weather")
        private val weather: String,

        @SerializedName("user")
        val user: String,

        @SerializedName("date_created")
        val createdAt: Long
) : Parcelable {

    /**
     * Mirrors the order of writeToParcel; each !! throws if a null string was read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportProgram) return false

        if (reportId != other.reportId) return false
        if (section != other.section) return false
        if (weather != other.weather) return false
        if (user != other.user) return false
        if (createdAt != other.createdAt) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31 in Int arithmetic, which wraps silently on overflow;
     * createdAt contributes its Long hash.
     */
    override fun hashCode(): Int {
        var result = reportId
        result = 31 * result + section.hashCode()
        result = 31 * result + weather.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportProgram(reportId=$reportId, section=$section, weather=$weather, user=$user, createdAt=$createdAt)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(reportId)
        out.writeString(section)
        out.writeString(weather)
        out.writeString(user)
        // createdAt is written as a full 64-bit long, matching readLong in the constructor.
        out.writeLong(createdAt)
    }

    companion object CREATOR : Parcelable.Creator<ReportProgram> {
        override fun createFromParcel(parcel: Parcel): ReportProgram {
            return ReportProgram(parcel)
        }

        override fun newArray(size: Int): Array<ReportProgram?> {
            return arrayOfNulls(size)
        }
    }

}
