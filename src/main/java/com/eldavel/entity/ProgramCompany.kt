/*
 * A selectable company with an id and title, read from the JSON keys company_id and company_name.
 * It also carries a mutable checked flag. Only id and title are parceled and compared.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProgramCompany(
    @SerializedName("company_id")
    override val id: Int,
    @SerializedName("company_name")
    override val title: String
) : BaseCompany {

    /**
     * The checked flag is not written to the Parcel and is not part of equals or hashCode. It is
     * false again after a parcel round trip, and two companies that differ only in checked are
     * equal.
     */
    override var checked: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgramCompany) return false
        if (id != other.id) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProgramCompany(companyId=$id, companyName=$title)"
    }

    companion object CREATOR : Parcelable.Creator<ProgramCompany> {
        /**
         * Reads id, then title, in the order writeToParcel wrote them; the !! throws if the title
         * was null.
         */
        override fun createFromParcel(parcel: Parcel): ProgramCompany {
            return ProgramCompany(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProgramCompany?> {
            return arrayOfNulls(size)
        }
    }
}
