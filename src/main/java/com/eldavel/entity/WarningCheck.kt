/*
 * Holds a titled checklist with its items. It is parcelled by writing the id, the title, an item
 * count and then each item through its own writeToParcel, so no list marshalling is needed. The
 * creator reads everything back in that same order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WarningCheck(
    @field:SerializedName("checklist_id")
    private val checkId: Int,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("list")
    val checkItem: List<WarningCheckItem>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(checkId)
        dest.writeString(title)
        dest.writeInt(checkItem.size)
        // The loop variable shadows the property, so inside the loop checkItem means the single
        // item.
        for (checkItem in checkItem) {
            checkItem.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarningCheck> =
            object : Parcelable.Creator<WarningCheck> {
                override fun createFromParcel(`in`: Parcel): WarningCheck? {
                    val checkId = `in`.readInt()
                    val title = `in`.readString()
                    // The count written before the items tells how many item records follow; when
                    // it is zero, the list stays empty.
                    val checkItemsNum = `in`.readInt()
                    val checkItem: MutableList<WarningCheckItem> = ArrayList(checkItemsNum)
                    for (i in 0 until checkItemsNum) {
                        checkItem.add(WarningCheckItem.CREATOR.createFromParcel(`in`))
                    }
                    return WarningCheck(checkId, title!!, checkItem)
                }

                override fun newArray(size: Int): Array<WarningCheck?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
