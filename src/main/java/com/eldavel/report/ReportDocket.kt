/*
 * Holds a docket number and a validation flag, parceled as a string followed by an int for the
 * flag.
 */
package com.eldavel.report

import android.os.Parcel
import android.os.Parcelable

class ReportDocket(
    val docketNo: String,
    private var validated: Boolean
) : BaserReportMenu {
    override val isValidated: Boolean
        get() = validated

    /**
     * An empty number gives 0 items and any other string gives 1, so "A1" gives 1.
     */
    override fun getNumberItem(): Long {
        return if (docketNo.isEmpty()) 0 else 1
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(docketNo)
        out.writeInt(if (validated) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ReportDocket> {
        override fun createFromParcel(parcel: Parcel): ReportDocket {
            // The non-null assertion throws if the parcel holds null where docketNo was written.
            return ReportDocket(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReportDocket?> {
            return arrayOfNulls(size)
        }
    }
}
