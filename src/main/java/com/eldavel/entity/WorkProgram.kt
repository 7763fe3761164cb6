/*
 * Groups WorkProgramItem entries under an id and name; Gson fills it from JSON and it is parcelled
 * for passing between components. The parcel holds the id, the name, the item count, and then each
 * item. CREATOR rebuilds the list by calling WorkProgramItem.CREATOR that many times, so this
 * class depends on WorkProgramItem keeping its own reads and writes in step.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WorkProgram(
    @SerializedName("id")
    private val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("list")
    val programList: List<WorkProgramItem>,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkProgram> =
            object : Parcelable.Creator<WorkProgram> {
                override fun newArray(size: Int) = arrayOfNulls<WorkProgram?>(size)

                override fun createFromParcel(source: Parcel): WorkProgram {
                    val id = source.readString()!!
                    val name = source.readString()!!
                    val programList = mutableListOf<WorkProgramItem>()
                    // A count of zero gives an empty list. The count must be the size written by
                    // writeToParcel, or the items read after it fall out of line.
                    val programListSize = source.readInt()
                    repeat(programListSize) {
                        programList.add(WorkProgramItem.CREATOR.createFromParcel(source))
                    }
                    return WorkProgram(id, name, programList)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(programList.size)
        programList.forEach { it.writeToParcel(dest, flags) }
    }
}
