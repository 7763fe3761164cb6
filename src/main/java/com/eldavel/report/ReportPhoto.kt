/*
 * Holds an id, a photo count, a photoMode string, a validation flag and a category count. Every
 * field except id and photoMode has a default. The five fields go through a Parcel as int, int,
 * string, int flag, int, and createFromParcel reads them back in exactly that order. equals and
 * hashCode both cover all five fields.
 */
package com.eldavel.report

import android.os.Parcel
import android.os.Parcelable

class ReportPhoto(
    private var id: Int,
    val totalPhoto: Int = 0,
    val photoMode: String,
    private var validated: Boolean = false,
    val totalCategoryPhoto: Int = 0
) : BaserReportMenu {

    override val isValidated: Boolean
        get() = validated

    override fun getNumberItem(): Long =
        totalPhoto.toLong()

    override fun toString(): String =
        "ReportPhoto(id=$id, totalPhoto=$totalPhoto, photoMode=$photoMode, validated=$validated, totalCategoryPhoto=$totalCategoryPhoto)"

    override fun describeContents(): Int =
        0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(totalPhoto)
        // photoMode is non-null, so the readString()!! on the reading side gets this string back.
        out.writeString(photoMode)
        out.writeInt(if (validated) 1 else 0)
        out.writeInt(totalCategoryPhoto)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportPhoto) return false

        if (id != other.id) return false
        if (totalPhoto != other.totalPhoto) return false
        if (photoMode != other.photoMode) return false
        if (validated != other.validated) return false
        if (totalCategoryPhoto != other.totalCategoryPhoto) return false

        return true
    }

    /**
     * Folds the fields in the same order equals checks them. photoMode adds its String hash and
     * validated adds 1231 or 1237.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + totalPhoto
        result = 31 * result + photoMode.hashCode()
        result = 31 * result + validated.hashCode()
        result = 31 * result + totalCategoryPhoto
        return result
    }

    companion object CREATOR : Parcelable.Creator<ReportPhoto> {
        /**
         * Kotlin evaluates the arguments left to right, which keeps these reads in step with
         * writeToParcel. Swapping two readInt calls would mix up the counts with no error.
         */
        override fun createFromParcel(parcel: Parcel): ReportPhoto {
            return ReportPhoto(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ReportPhoto?> {
            return arrayOfNulls(size)
        }
    }
}
