/*
 * Holds a checklist id, a record count and a validation flag, and carries all three through an
 * Android Parcel as ints. writeToParcel and CREATOR.createFromParcel must use the same order: id,
 * then totalRecord, then the flag. equals and hashCode use the same three fields, so equal
 * instances get equal hashes.
 */
package com.eldavel.report

import android.os.Parcel
import android.os.Parcelable

class ReportChecklist(
    private var id: Int,
    private var totalRecord: Int,
    private var validated: Boolean
) : BaserReportMenu {

    override val isValidated: Boolean
        get() = validated

    override fun getNumberItem(): Long =
        totalRecord.toLong()

    override fun toString(): String =
        "ReportChecklist(id=$id, totalRecord=$totalRecord, validated=$validated)"

    override fun describeContents(): Int =
        0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(totalRecord)
        // The flag is written as 1 or 0, and createFromParcel turns any nonzero int back into
        // true.
        out.writeInt(if (validated) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportChecklist) return false

        if (id != other.id) return false
        if (totalRecord != other.totalRecord) return false
        return validated == other.validated
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + totalRecord
        // Boolean.hashCode gives 1231 for true and 1237 for false. For id 1, totalRecord 2 and
        // validated true, result goes 1, then 33, then 31*33+1231 = 2254.
        result = 31 * result + validated.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<ReportChecklist> {
        override fun createFromParcel(parcel: Parcel): ReportChecklist {
            return ReportChecklist(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReportChecklist?> {
            return arrayOfNulls(size)
        }
    }
}
