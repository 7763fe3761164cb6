/*
 * Represents a selectable company for list screens by exposing id, title and checked through
 * BaseCompany, all backed by the constructor fields. Equality and hashing use companyId alone, so
 * a set or contains check treats entries with the same id as one, whatever their name or
 * selection.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Contractor(
    @SerializedName("company_id") var companyId: Int,
    @SerializedName("company_name") val companyName: String,
    @SerializedName("selected") var selected: Boolean = false
): BaseCompany, Parcelable {

    /**
     * Reads and writes selected, so toggling checked changes what gets parcelled.
     */
    override var checked: Boolean
        get() = selected
        set(value) { selected = value}

    override val id: Int
        get() = companyId

    override val title: String
        get() = companyName

    // Contractors are equal when they share a company id
    override fun equals(other: Any?): Boolean {
        if (other !is Contractor) return false
        return companyId == other.companyId
    }

    /**
     * Returns the id itself, so objects that are equal under equals always share a hash.
     */
    override fun hashCode(): Int {
        return companyId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(companyId)
        out.writeString(companyName)
        out.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Contractor> {
        override fun createFromParcel(parcel: Parcel): Contractor {
            return Contractor(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Contractor?> {
            return arrayOfNulls(size)
        }
    }

}
