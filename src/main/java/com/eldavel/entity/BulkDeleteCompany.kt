/*
 * A company in the bulk-delete picker, holding its categories and a checked flag that it exposes
 * through BaseCompany. The flag is its only mutable state and goes into the parcel last, after the
 * nested categories. createFromParcel relies on BulkDeleteCategory.createFromParcel consuming
 * exactly the values that BulkDeleteCategory.writeToParcel produced, so the field orders of both
 * classes must stay in step.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BulkDeleteCompany(
    @SerializedName("company_id")
    val companyId: Int,
    @SerializedName("company_name")
    val companyName: String,
    @SerializedName("category")
    val bulkCategories: List<BulkDeleteCategory>,
    private var selected: Boolean
) : Parcelable, BaseCompany {
    companion object CREATOR : Parcelable.Creator<BulkDeleteCompany> {
        override fun createFromParcel(parcel: Parcel): BulkDeleteCompany {
            return BulkDeleteCompany(
                parcel.readInt(),
                parcel.readString()!!,
                mutableListOf<BulkDeleteCategory>().apply {
                    // The category count comes before the categories, matching writeToParcel, and
                    // each nested read leaves the parcel positioned at the next category.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        this.add(BulkDeleteCategory.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BulkDeleteCompany?> {
            return arrayOfNulls(size)
        }
    }

    override val id: Int
        get() = companyId

    override val title: String
        get() = companyName

    /**
     * Setting checked changes this instance in place.
     */
    override var checked: Boolean
        get() = selected
        set(checked) { selected = checked }

    // Equal by company, as Contractor is: the picker's row flips checked on the item its Epoxy
    // model holds, and a hash that followed the flag made Epoxy reject the changed model.
    override fun equals(other: Any?) = other is BulkDeleteCompany && other.companyId == companyId

    /**
     * Keeps hashCode consistent with equals, which compares only companyId.
     */
    override fun hashCode() = companyId

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(companyId)
        parcel.writeString(companyName)
        parcel.writeInt(bulkCategories.size)
        for (item in bulkCategories) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
