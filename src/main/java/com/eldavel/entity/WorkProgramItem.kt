/*
 * A single program entry with a path, an auth flag, a token and a display name; it serves as a
 * bottom-sheet item and is parcelled in field order. parentName has no JSON name and is a var, so
 * it can be changed after construction. It is also the only field that may be null in the parcel.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WorkProgramItem(
    @SerializedName("path")
    val path: String,
    @SerializedName("auth_header")
    private val authHeader: Boolean,
    @SerializedName("auth_header_token")
    val authHeaderToken: String,
    @SerializedName("name")
    val name: String,
    var parentName: String?,
) : BaseBottomSheetData, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkProgramItem> =
            object : Parcelable.Creator<WorkProgramItem> {
                override fun newArray(size: Int) = arrayOfNulls<WorkProgramItem?>(size)

                override fun createFromParcel(source: Parcel): WorkProgramItem {
                    val path = source.readString()!!
                    // The flag travels as 1 or 0, and any nonzero value reads as true.
                    val authHeader = source.readInt() != 0
                    val authHeaderToken = source.readString()!!
                    val name = source.readString()!!
                    // Read without !! because parentName may be null.
                    val parentName = source.readString()
                    return WorkProgramItem(
                        path = path,
                        authHeader = authHeader,
                        authHeaderToken = authHeaderToken,
                        name = name,
                        parentName = parentName,
                    )
                }
            }
    }

    /**
     * The id comes only from name, so two items with the same name but different paths get the
     * same id.
     */
    override fun getId(): Int = name.hashCode()

    override fun getTitle() = name

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(path)
        dest.writeInt(if (authHeader) 1 else 0)
        dest.writeString(authHeaderToken)
        dest.writeString(name)
        dest.writeString(parentName)
    }
}
