/*
 * Wraps a single photo count, which drives both the validation flag and the item number. It is
 * parceled as one int.
 */
package com.eldavel.report

import android.os.Parcel
import android.os.Parcelable

class ReportNotes(
    private val photoSize: Int = 0
) : BaserReportMenu {

    /**
     * Any nonzero count counts as validated, negatives included. The default of 0 leaves it
     * unvalidated.
     */
    override val isValidated: Boolean
        get() = photoSize != 0

    override fun getNumberItem(): Long {
        return photoSize.toLong()
    }


    override fun describeContents(): Int =
        0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(photoSize)
    }

    companion object CREATOR : Parcelable.Creator<ReportNotes> {
        override fun createFromParcel(parcel: Parcel): ReportNotes {
            return ReportNotes(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ReportNotes?> {
            return arrayOfNulls(size)
        }
    }

}
