/*
 * Holds one road defect option that Gson parses from JSON, and carries it between Android
 * components as a Parcelable. The user's choice is kept in the mutable userSelected, which has no
 * JSON name. writeToParcel and CREATOR must agree on field order: two strings, then the nullable
 * image, then three ints.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VillageRoadDefectItem(
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("key")
    val key: String,
    @field:SerializedName("image")
    val image: String?,
    @field:SerializedName("min")
    val min: Int,
    @field:SerializedName("max")
    val max: Int,
    var userSelected: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VillageRoadDefectItem> =
            object : Parcelable.Creator<VillageRoadDefectItem> {
                // Reads the fields back in the order writeToParcel wrote them. The non-null
                // assertions throw if a name or key was written as null, while image may come back
                // null.
                override fun createFromParcel(`in`: Parcel): VillageRoadDefectItem? {
                    return VillageRoadDefectItem(
                        `in`.readString()!!,
                        `in`.readString()!!,
                        `in`.readString(),
                        `in`.readInt(),
                        `in`.readInt(),
                        `in`.readInt()
                    )
                }

                override fun newArray(size: Int): Array<VillageRoadDefectItem?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(key)
        dest.writeString(image)
        dest.writeInt(min)
        dest.writeInt(max)
        dest.writeInt(userSelected)
    }
}
