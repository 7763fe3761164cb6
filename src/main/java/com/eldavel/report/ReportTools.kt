/*
 * Holds an id, a tool count and a validation flag, and reports the count as the item number.
 * writeToParcel stores id, totalTools and the flag as three ints, and createFromParcel must read
 * them in that order.
 */
package com.eldavel.report

import android.os.Parcel
import android.os.Parcelable

class ReportTools(
    private var id: Int,
    private var totalTools: Int,
    private var validated: Boolean
) : BaserReportMenu {

    override val isValidated: Boolean
        get() = validated

    override fun getNumberItem(): Long =
        totalTools.toLong()

    override fun toString(): String =
        "ReportTools(id=$id, totalTools=$totalTools, validated=$validated)"

    override fun describeContents(): Int =
        0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(totalTools)
        // The flag is stored as 1 or 0, and the reader maps any nonzero value to true.
        out.writeInt(if (validated) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportTools) return false

        if (id != other.id) return false
        if (totalTools != other.totalTools) return false
        return validated == other.validated
    }

    /**
     * For id 0, totalTools 5 and validated true, result goes 0, then 5, then 155+1231 = 1386. It
     * covers the same fields equals compares.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + totalTools
        result = 31 * result + validated.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<ReportTools> {
        override fun createFromParcel(parcel: Parcel): ReportTools {
            return ReportTools(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReportTools?> {
            return arrayOfNulls(size)
        }
    }
}
