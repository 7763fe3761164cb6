/*
 * Groups a title with a list of VillageRoadDefectItem entries parsed from JSON. It parcels as the
 * title, then the item count, then each item written by its own writeToParcel, and Creator reads
 * them back in that order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VillageRoadDefectAttrs(
    @SerializedName("title")
    var title: String,
    @SerializedName("list")
    var list: List<VillageRoadDefectItem>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The size precedes the items so the reader knows how many to read. An empty list writes 0
        // and is read back as an empty list.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VillageRoadDefectAttrs> = Creator()
    }

    class Creator : Parcelable.Creator<VillageRoadDefectAttrs> {
        override fun createFromParcel(parcel: Parcel): VillageRoadDefectAttrs {
            val title = parcel.readString()!!
            val size = parcel.readInt()
            // Each item is rebuilt by VillageRoadDefectItem.CREATOR, which has to consume exactly
            // what that item's writeToParcel wrote, or every later item is misread.
            val list = ArrayList<VillageRoadDefectItem>(size)
            for (i in 0 until size) {
                list.add(VillageRoadDefectItem.CREATOR.createFromParcel(parcel))
            }
            return VillageRoadDefectAttrs(title, list)
        }

        override fun newArray(size: Int): Array<VillageRoadDefectAttrs?> {
            return arrayOfNulls(size)
        }
    }
}
