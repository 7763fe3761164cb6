/*
 * Wraps an id and a list of Contractor entities, and counts as validated once the list has at
 * least one entry. In the parcel form, the id comes first, then the list size, then each
 * contractor written by its own writeToParcel. createFromParcel reads the size and rebuilds that
 * many contractors through Contractor.CREATOR, so both sides must keep this order. equals and
 * hashCode compare the id and the list by content.
 */
package com.eldavel.report

import android.os.Parcel
import android.os.Parcelable
import com.eldavel.entity.Contractor

class ReportContractor(
    private var id: Int,
    val contractor: List<Contractor>
) : BaserReportMenu {

    override val isValidated: Boolean
        get() = contractor.isNotEmpty()

    /**
     * Reports zero items whatever the list holds.
     */
    override fun getNumberItem(): Long {
        return 0
    }

    override fun toString(): String {
        return "ReportContractor(id=$id, contractor=$contractor)"
    }

    override fun describeContents(): Int =
        0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // The size goes before the entries so the reader knows how many Contractor records follow.
        // An empty list writes just 0.
        out.writeInt(contractor.size)
        contractor.forEach { it.writeToParcel(out, flags) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportContractor) return false

        if (id != other.id) return false
        if (contractor != other.contractor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + contractor.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<ReportContractor> {
        override fun createFromParcel(parcel: Parcel): ReportContractor {

            val id = parcel.readInt()
            val sizeContractor = parcel.readInt()
            // The list is presized to the count that was read. With 0, the loop never runs and an
            // empty list is returned.
            val list: MutableList<Contractor> = ArrayList(sizeContractor)
            for (i in 0 until sizeContractor) {
                list.add(
                    Contractor.CREATOR.createFromParcel(parcel)
                )
            }

            return ReportContractor(
                id,
                list
            )

        }

        override fun newArray(size: Int): Array<ReportContractor?> {
            return arrayOfNulls(size)
        }
    }
}
