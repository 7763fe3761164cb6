/*
 * Holds a parent inspection group parsed from JSON by Gson, with its nested category items, and
 * passes it between Android components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them: id, name, item count, then each item through
 * InspectionCategoryItem's own parcel code. Because of this, the two methods and the item class
 * must change together.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InspectionCategory(
    @SerializedName("inspection_id") val inspectionId: Int,
    @SerializedName("parent") val inspectionName: String,
    @SerializedName("list") val inspectionCategoryItems: List<InspectionCategoryItem> = arrayListOf()
) : Parcelable, BaseBottomSheetData {

    override fun getId(): Int = inspectionId

    override fun getTitle(): String = inspectionName

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        ArrayList<InspectionCategoryItem>().apply {
            // A count of zero or less reads no items and leaves the list empty; a count of 3 reads
            // three consecutive items.
            parcel.readInt().takeIf { it > 0 }
                ?.let {
                    repeat(it) {
                        this.add(InspectionCategoryItem.CREATOR.createFromParcel(parcel))
                    }
                }
        }

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(inspectionId)
        parcel.writeString(inspectionName)
        // The size goes before the items so the reading constructor knows how many to read back.
        parcel.writeInt(inspectionCategoryItems.size)
        inspectionCategoryItems.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InspectionCategory> {
        override fun createFromParcel(parcel: Parcel): InspectionCategory {
            return InspectionCategory(parcel)
        }

        override fun newArray(size: Int): Array<InspectionCategory?> {
            return arrayOfNulls(size)
        }
    }
}
