/*
 * Pairs a numeric code with a name for a bottom-sheet entry, where getId returns the code and
 * getTitle returns the name. It is parcelled as an int followed by a string.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class WorkProcedure(
    private val code: Int,
    private val name: String,
) : BaseBottomSheetData, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkProcedure> =
            object : Parcelable.Creator<WorkProcedure> {
                override fun newArray(size: Int) = arrayOfNulls<WorkProcedure?>(size)

                // Kotlin evaluates these named arguments left to right, so code is read before
                // name, matching the write order below.
                override fun createFromParcel(source: Parcel) =
                    WorkProcedure(
                        code = source.readInt(),
                        name = source.readString()!!,
                    )
            }
    }

    override fun getId() = code

    override fun getTitle() = name

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(code)
        dest.writeString(name)
    }
}
