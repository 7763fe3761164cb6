/*
 * Holds an inspection category and its items as decoded by Gson, where the JSON key parent
 * supplies the name and the key list supplies the items. It serves bottom-sheet display through
 * getId and getTitle, and it can be reduced to an InspectionCategory that carries only the id and
 * the name. It is parceled as id, name, item count and then each item in turn, which is the same
 * order the CREATOR reads back.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RemoteInspectionCategory(
    @SerializedName("inspection_id")
    val inspectionId: Int,
    @SerializedName("parent")
    val inspectionName: String,
    @SerializedName("list")
    val inspectionCategoryItems: List<RemoteInspectionCategoryItem>
) : Parcelable, BaseBottomSheetData {

    override fun getId(): Int {
        return inspectionId
    }

    override fun getTitle(): String {
        return inspectionName
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(inspectionId)
        parcel.writeString(inspectionName)
        // Size first, then each item written in place
        parcel.writeInt(inspectionCategoryItems.size)
        for (item in inspectionCategoryItems) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the id and the name carry over; the items list is dropped.
     */
    fun toInspectionCategory(): InspectionCategory {
        return InspectionCategory(inspectionId, inspectionName)
    }

    override fun toString(): String {
        return "RemoteInspectionCategory(inspectionId=$inspectionId, inspectionName=$inspectionName, inspectionCategoryItems=$inspectionCategoryItems)"
    }

    override fun hashCode(): Int {
        var result = inspectionId
        result = 31 * result + inspectionName.hashCode()
        result = 31 * result + inspectionCategoryItems.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteInspectionCategory) return false

        if (inspectionId != other.inspectionId) return false
        if (inspectionName != other.inspectionName) return false
        // List equality compares items pairwise in order, so this check relies on
        // RemoteInspectionCategoryItem's own equals.
        if (inspectionCategoryItems != other.inspectionCategoryItems) return false

        return true
    }

    companion object CREATOR : Parcelable.Creator<RemoteInspectionCategory> {
        /**
         * List(size) calls the item creator once for each counted item on the shared parcel; a
         * count of zero yields an empty list.
         */
        override fun createFromParcel(source: Parcel): RemoteInspectionCategory {
            return RemoteInspectionCategory(
                source.readInt(),
                source.readString()!!,
                List(source.readInt()) { RemoteInspectionCategoryItem.CREATOR.createFromParcel(source) }
            )
        }

        override fun newArray(size: Int): Array<RemoteInspectionCategory?> {
            return arrayOfNulls(size)
        }
    }
}
