/*
 * Carries one Boolean that serves directly as the validation flag, parceled as a single int of 1
 * or 0. It always reports zero items.
 */
package com.eldavel.report

import android.os.Parcel
import android.os.Parcelable

class ReportText(
    private val isNotEmpty: Boolean
) : BaserReportMenu {
    override val isValidated: Boolean
        get() = isNotEmpty

    override fun describeContents(): Int = 0

    override fun getNumberItem(): Long {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isNotEmpty) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ReportText> {
        /**
         * Any nonzero int reads back as true, so a flag written as 1 comes back true.
         */
        override fun createFromParcel(parcel: Parcel): ReportText {
            return ReportText(
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReportText?> {
            return arrayOfNulls(size)
        }
    }
}
