/*
 * Carries a route id, a category id and the start and end of a section between screens. It has no
 * Gson annotations, so it is built in code rather than parsed from JSON. Only sectionEnd may be
 * null. The nullability is kept through the Parcel, equals and hashCode.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

class ProgramParam(
    val routId: Int,
    val categoryId: Int,
    val sectionStart: String,
    val sectionEnd: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(routId)
        parcel.writeInt(categoryId)
        parcel.writeString(sectionStart)
        // writeString accepts null, so a missing sectionEnd is recorded as null and restored as
        // null.
        parcel.writeString(sectionEnd)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgramParam) return false
        if (routId != other.routId) return false
        if (categoryId != other.categoryId) return false
        if (sectionStart != other.sectionStart) return false
        if (sectionEnd != other.sectionEnd) return false
        return true
    }

    override fun hashCode(): Int {
        var result = routId
        result = 31 * result + categoryId
        result = 31 * result + sectionStart.hashCode()
        // A null sectionEnd adds 0 to the hash, so params that differ only by one having a null
        // end still hash differently from one with any non-null end whose hash is nonzero.
        result = 31 * result + (sectionEnd?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProgramParam(routId=$routId, categoryId=$categoryId, sectionStart=$sectionStart, sectionEnd=$sectionEnd)"
    }

    companion object CREATOR : Parcelable.Creator<ProgramParam> {
        override fun createFromParcel(parcel: Parcel): ProgramParam {
            // sectionStart is forced non-null with !!. sectionEnd is read without it, so null
            // survives the round trip.
            return ProgramParam(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProgramParam?> {
            return arrayOfNulls(size)
        }
    }
}
