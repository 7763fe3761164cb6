/*
 * Holds an id and start and end timestamps as Longs, and carries them through a Parcel as one int
 * then two longs. They are read back in the same order.
 */
package com.eldavel.report

import android.os.Parcel
import android.os.Parcelable

class ReportMonth(
    private val id: Int,
    val startDate: Long,
    val endDate: Long
) : BaserReportMenu {
    /**
     * True only when neither timestamp is zero, so a start of 0 gives false whatever the end is.
     */
    override val isValidated: Boolean
        get() = startDate != 0L && endDate != 0L

    /**
     * Returns the start timestamp itself rather than a count.
     */
    override fun getNumberItem(): Long {
        return startDate
    }


    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeLong(startDate)
        out.writeLong(endDate)

    }

    companion object CREATOR : Parcelable.Creator<ReportMonth> {
        override fun createFromParcel(parcel: Parcel): ReportMonth {
            return ReportMonth(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ReportMonth?> {
            return arrayOfNulls(size)
        }
    }
}
