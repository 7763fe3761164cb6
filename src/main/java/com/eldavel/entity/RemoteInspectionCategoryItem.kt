/*
 * Holds one inspection category as received in JSON, with Gson mapping each snake_case key through
 * @SerializedName, and exposes it as bottom-sheet data through its id and name. It can be copied
 * into an InspectionCategoryItem, and it can be written to a Parcel and rebuilt from one.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, with the
 * boolean stored as an int and each nested list preceded by its size. equals and hashCode are
 * written by hand over all ten fields, private ones included, so two items are equal only when
 * every field matches.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RemoteInspectionCategoryItem(
    @SerializedName("category_id")
    val categoryId: Int,

    @SerializedName("category_name")
    val categoryName: String,
    @SerializedName("category_code")
    private   val categoryCode: String,
    @SerializedName("maximum_photo")
    private   val maximumPhoto: Int,
    @SerializedName("maximum_quantity")
    private   val maximumQuantity: Int,
    @SerializedName("required_company")
    private   val requiredCompany: Boolean,
    @SerializedName("direction_list")
    private   val directions: List<String>,
    @SerializedName("measurement_unit")
    private   val measurementUnit: List<String>,
    @SerializedName("defect_list")
    private   val defectList: List<Defect>,
    @SerializedName("agency_list")
   val agencyList: List<CommonIdNameItem>
): BaseBottomSheetData, Parcelable {
    /**
     * The category id serves as the bottom-sheet id, and the category name below serves as its
     * title.
     */
    override fun getId(): Int = categoryId

    override fun getTitle(): String = categoryName

    /**
     * Passes nine of the ten fields by position in declaration order, so InspectionCategoryItem's
     * constructor must keep the same parameter order; agencyList is not part of the result.
     */
    fun toInspectionCategoryItem(): InspectionCategoryItem {
        return InspectionCategoryItem(
            categoryId,
            categoryName,
            categoryCode,
            maximumPhoto,
            maximumQuantity,
            requiredCompany,
            directions,
            measurementUnit,
            defectList)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(categoryCode)
        parcel.writeInt(maximumPhoto)
        parcel.writeInt(maximumQuantity)
        // The boolean is stored as 1 or 0, and createFromParcel turns any non-zero int back into
        // true.
        parcel.writeInt(if (requiredCompany) 1 else 0)
        parcel.writeStringList(directions)
        parcel.writeStringList(measurementUnit)
        // The count goes before the items so the reader knows how many Defect records to read; for
        // two defects the parcel gets 2, then both defects' fields back to back.
        parcel.writeInt(defectList.size)
        defectList.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The agency list is written after the defects with the same size-then-items layout, and
        // it must stay last to match the read order.
        parcel.writeInt(agencyList.size)
        agencyList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Checks identity first, then every field; the lists compare element by element, so order and
     * the elements' own equals both matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteInspectionCategoryItem) return false

        if (categoryId != other.categoryId) return false
        if (categoryName != other.categoryName) return false
        if (categoryCode != other.categoryCode) return false
        if (maximumPhoto != other.maximumPhoto) return false
        if (maximumQuantity != other.maximumQuantity) return false
        if (requiredCompany != other.requiredCompany) return false
        if (directions != other.directions) return false
        if (measurementUnit != other.measurementUnit) return false
        if (defectList != other.defectList) return false
        if (agencyList != other.agencyList) return false

        return true
    }

    /**
     * Folds the same ten fields as equals with a multiplier of 31, so equal items get equal
     * hashes; a categoryId of 5 starts the result at 5, the next step gives 31 * 5 +
     * categoryName.hashCode(), and Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = categoryId
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + categoryCode.hashCode()
        result = 31 * result + maximumPhoto
        result = 31 * result + maximumQuantity
        result = 31 * result + requiredCompany.hashCode()
        result = 31 * result + directions.hashCode()
        result = 31 * result + measurementUnit.hashCode()
        result = 31 * result + defectList.hashCode()
        result = 31 * result + agencyList.hashCode()
        return result
    }

    override fun toString(): String {
        return "RemoteInspectionCategoryItem(categoryId=$categoryId, categoryName=$categoryName, categoryCode=$categoryCode, maximumPhoto=$maximumPhoto, maximumQuantity=$maximumQuantity, requiredCompany=$requiredCompany, directions=$directions, measurementUnit=$measurementUnit, defectList=$defectList, agencyList=$agencyList)"
    }

    companion object CREATOR : Parcelable.Creator<RemoteInspectionCategoryItem> {
        /**
         * Reads values back in exactly the order writeToParcel wrote them; the !! calls throw if a
         * string or list is read back as null.
         */
        override fun createFromParcel(parcel: Parcel): RemoteInspectionCategoryItem {
            return RemoteInspectionCategoryItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                // List items are written directly, without a class name before each one
                ArrayList<Defect>().apply {
                    // Reads the count written before the defects, then rebuilds that many Defect
                    // records in sequence; a count of 0 gives an empty list.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(  Defect.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<CommonIdNameItem>().apply {
                    // Same pattern for agencies, which also consumes the last values this object
                    // wrote.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(  CommonIdNameItem.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<RemoteInspectionCategoryItem?> {
            return arrayOfNulls(size)
        }
    }

}
