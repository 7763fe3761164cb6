/*
 * Models a selectable periodic category that Gson fills from category_id and category_name. It is
 * shown as a bottom-sheet item and parceled as id, name and a checked flag encoded as 1 or 0.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PeriodicCategory(
    @SerializedName("category_id") val categoryId: Int,
    @SerializedName("category_name") val categoryName: String,
    private val checked: Boolean
) : BaseBottomSheetData, Parcelable {
    companion object CREATOR : Parcelable.Creator<PeriodicCategory> {
        override fun createFromParcel(parcel: Parcel): PeriodicCategory {
            return PeriodicCategory(
                parcel.readInt(), parcel.readString()!!, parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PeriodicCategory?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A checked category reports itself as not enabled, so checked entries return false to
     * BaseBottomSheetData consumers.
     */
    override fun isEnabled(): Boolean = !checked

    override fun getTitle(): String = categoryName

    override fun getId(): Int = categoryId

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(categoryId)
        out.writeString(categoryName)
        out.writeInt(if (checked) 1 else 0)
    }

    override fun toString(): String {
        return "PeriodicCategory(categoryId=${categoryId}, categoryName=$categoryName, checked=${checked})"
    }

    // Categories are considered equal when their ids match.
    override fun equals(other: Any?): Boolean {
        return this.categoryId == (other as PeriodicCategory).categoryId
    }

    /**
     * Returning categoryId keeps hashing consistent with equals: two categories with id 5 but
     * different names or checked flags land in the same bucket and count as one entry in a hash
     * set.
     */
    override fun hashCode(): Int {
        return categoryId
    }
}
