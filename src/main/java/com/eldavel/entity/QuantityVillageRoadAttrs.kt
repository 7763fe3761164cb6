/*
 * Bundles five option lists (score info, defects, complaints, treatments and rehabs) with a
 * maximum road-length percentage that Gson fills from JSON, and carries them across Parcel
 * boundaries. Each list is written as its size followed by each element's own writeToParcel
 * output, in a fixed order, and the limit comes last. createFromParcel rebuilds the lists in that
 * same order, so reordering either side alone misaligns every later read.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuantityVillageRoadAttrs(
    @SerializedName("score_info")
    val scoreInfo: List<CommonIdNameItem>,
    @SerializedName("defect_list")
    val defectList: List<VillageRoadDefectAttrs>,
    @SerializedName("complain_list")
    val complainList: List<CommonIdNameItem>,
    @SerializedName("treatment_list")
    val treatmentList: List<CommonIdNameItem>,
    @SerializedName("rehab_list")
    val rehabList: List<CommonIdNameItem>,
    @SerializedName("max_percentage_length_road")
    val maxPercentageLengthRoad: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Layout is size-prefixed lists: for example, a scoreInfo with two items writes 2 and then
        // two CommonIdNameItem records before defectList's count.
        dest.writeInt(scoreInfo.size)
        for (item in scoreInfo) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(defectList.size)
        for (item in defectList) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(complainList.size)
        for (item in complainList) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(treatmentList.size)
        for (item in treatmentList) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(rehabList.size)
        for (item in rehabList) {
            item.writeToParcel(dest, flags)
        }
        // Written after all five lists, so the creator reads it last.
        dest.writeInt(maxPercentageLengthRoad)
    }

    companion object CREATOR : Parcelable.Creator<QuantityVillageRoadAttrs> {
        override fun createFromParcel(parcel: Parcel) =
            QuantityVillageRoadAttrs(
                ArrayList<CommonIdNameItem>().apply {
                    // The count is read once when the range is built; a list written as 0 reads
                    // nothing and stays empty.
                    for (i in 0 until parcel.readInt()) {
                        add(CommonIdNameItem.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<VillageRoadDefectAttrs>().apply {
                    // Defect entries go through VillageRoadDefectAttrs' creator, while the other
                    // four lists use CommonIdNameItem.
                    for (i in 0 until parcel.readInt()) {
                        add(VillageRoadDefectAttrs.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<CommonIdNameItem>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(CommonIdNameItem.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<CommonIdNameItem>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(CommonIdNameItem.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<CommonIdNameItem>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(CommonIdNameItem.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<QuantityVillageRoadAttrs?> = arrayOfNulls(size)
    }

}
