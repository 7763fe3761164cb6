/*
 * Describes one inspection category as received from JSON: limits on photos and quantity, whether
 * a company is required, allowed directions and units, and its defects. It serializes this to
 * Android Parcels. The Parcel constructor must read fields in the same sequence writeToParcel
 * writes them. The boolean travels as an int, the string lists use Parcel's string-list helpers,
 * and the defects go as a count followed by each Defect's own parcel data.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InspectionCategoryItem(
    @SerializedName("category_id") val categoryId: Int,
    @SerializedName("category_name") val categoryName: String,
    @SerializedName("category_code") val categoryCode: String,
    @SerializedName("maximum_photo") val maximumPhoto: Int,
    @SerializedName("maximum_quantity") val maximumQuantity: Int,
    @SerializedName("required_company") val requiredCompany: Boolean,
    @SerializedName("direction_list") val directions: List<String>,
    @SerializedName("measurement_unit") val measurementUnit: List<String>,
    @SerializedName("defect_list") val defectList: List<Defect>,
) : Parcelable, BaseBottomSheetData {

    override fun getId(): Int = categoryId

    override fun getTitle(): String = categoryName

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        ArrayList<Defect>().apply {
            // The defect count written first decides how many Defect records follow; 0 leaves the
            // list empty, and 2 reads two Defects in a row.
            parcel.readInt().takeIf { it > 0 }
                ?.let {
                    repeat(it) {
                        this.add(Defect.CREATOR.createFromParcel(parcel))
                    }
                }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(categoryCode)
        parcel.writeInt(maximumPhoto)
        parcel.writeInt(maximumQuantity)
        parcel.writeInt(if (requiredCompany) 1 else 0)
        parcel.writeStringList(directions)
        parcel.writeStringList(measurementUnit)
        // Writing the count first lets the reader know where the defect records end.
        parcel.writeInt(defectList.size)
        defectList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InspectionCategoryItem> {
        override fun createFromParcel(parcel: Parcel): InspectionCategoryItem {
            return InspectionCategoryItem(parcel)
        }

        override fun newArray(size: Int): Array<InspectionCategoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
