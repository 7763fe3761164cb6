/*
 * Holds an id, a record total and a validation flag, exposing the total as the item number and the
 * flag as isValidated. All three travel through a Parcel as ints in the order id, totalRecord,
 * flag, and CREATOR reads them in that same order.
 */
package com.eldavel.report

import android.os.Parcel
import android.os.Parcelable

class ReportQuantity(
    private var id: Int,
    private var totalRecord: Int,
    private var validated: Boolean
) : BaserReportMenu {

    override val isValidated: Boolean
        get() = validated

    override fun getNumberItem(): Long =
        totalRecord.toLong()

    override fun toString(): String =
        "ReportQuantity(id=$id, totalRecord=$totalRecord, validated=$validated)"

    override fun describeContents(): Int =
        0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(totalRecord)
        // Written as 1 or 0; on reading, any nonzero int becomes true.
        out.writeInt(if (validated) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportQuantity) return false

        if (id != other.id) return false
        if (totalRecord != other.totalRecord) return false
        return validated == other.validated
    }

    /**
     * For id 3, totalRecord 0 and validated false, result goes 3, then 93, then 31*93+1237 = 4120.
     * equals checks the same fields, so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + totalRecord
        result = 31 * result + validated.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<ReportQuantity> {
        override fun createFromParcel(parcel: Parcel): ReportQuantity {
            return ReportQuantity(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReportQuantity?> {
            return arrayOfNulls(size)
        }
    }
}
