/*
 * Carries a setup record whose Gson field names map to a progress count and two button flags, and
 * lets it cross Android component boundaries as a Parcelable. The three fields are private, so
 * outside code can only compare instances, hash them or print them. Writing and reading must keep
 * the same order: progress, then button_info, then button_bank.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CompanySetup(
    @SerializedName("progress") private val progress: Int,
    @SerializedName("button_info") private val buttonInfo: Boolean,
    @SerializedName("button_bank") private val buttonBank: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each Boolean is stored as an int, 1 for true and 0 for false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(progress)
        out.writeInt(if (buttonInfo) 1 else 0)
        out.writeInt(if (buttonBank) 1 else 0)
    }

   override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompanySetup) return false

        if (progress != other.progress) return false
        if (buttonInfo != other.buttonInfo) return false
        if (buttonBank != other.buttonBank) return false

        return true
    }
    /**
     * Example: progress 2, buttonInfo true (1231), buttonBank false (1237) gives 31*2+1231 = 1293,
     * then 31*1293+1237 = 41320.
     */
    override fun hashCode(): Int {
        var result = progress
        result = 31 * result + buttonInfo.hashCode()
        result = 31 * result + buttonBank.hashCode()
        return result
    }
    override fun toString(): String {
        return "CompanySetup(progress=$progress, buttonInfo=$buttonInfo, buttonBank=$buttonBank)"
    }
    companion object CREATOR : Parcelable.Creator<CompanySetup> {
        override fun createFromParcel(parcel: Parcel): CompanySetup {
            // Any nonzero int becomes true, matching the 1/0 written by writeToParcel.
            return CompanySetup(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CompanySetup?> {
            return arrayOfNulls(size)
        }
    }
}
