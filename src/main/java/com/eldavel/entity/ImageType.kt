/*
 * Wraps an image type's id and name for bottom-sheet lists, exposing them only through getId and
 * getTitle.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class ImageType(
    private val imageTypeId: Int,
    private val typeName: String
) : BaseBottomSheetData, Parcelable {

    override fun getId(): Int = imageTypeId
    override fun getTitle(): String = typeName

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Id goes before name; the CREATOR reads them back in this order and asserts the name
        // non-null, as it came from a non-null property.
        dest.writeInt(imageTypeId)
        dest.writeString(typeName)
    }

    companion object CREATOR : Parcelable.Creator<ImageType> {
        override fun createFromParcel(parcel: Parcel): ImageType {
            return ImageType(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ImageType?> {
            return arrayOfNulls(size)
        }
    }
}
