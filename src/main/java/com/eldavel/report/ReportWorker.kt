/*
 * Holds an id, a worker count and a validation flag, and exposes the count as the item number. The
 * three values are parceled as ints in the order id, numberOfWorker, flag, and CREATOR reads them
 * back the same way. equals and hashCode compare all three.
 */
package com.eldavel.report

import android.os.Parcel
import android.os.Parcelable

class ReportWorker(
    private var id: Int,
    private var numberOfWorker: Int,
    private var validated: Boolean
) : BaserReportMenu {

    override val isValidated: Boolean
        get() = validated

    override fun getNumberItem(): Long =
        numberOfWorker.toLong()

    override fun toString(): String =
        "ReportWorker(id=$id, numberOfWorker=$numberOfWorker, validated=$validated)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeInt(id)
        out.writeInt(numberOfWorker)
        // true is stored as 1 and false as 0.
        out.writeInt(if (validated) 1 else 0)


    }

    companion object CREATOR : Parcelable.Creator<ReportWorker> {
        override fun createFromParcel(parcel: Parcel): ReportWorker {
            // The three reads run left to right to match the write order in writeToParcel.
            return ReportWorker(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReportWorker?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportWorker) return false

        if (id != other.id) return false
        if (numberOfWorker != other.numberOfWorker) return false
        return validated == other.validated
    }

    /**
     * For id 2, numberOfWorker 4 and validated false, result goes 2, then 66, then 31*66+1237 =
     * 3283.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + numberOfWorker
        result = 31 * result + validated.hashCode()
        return result
    }

}
