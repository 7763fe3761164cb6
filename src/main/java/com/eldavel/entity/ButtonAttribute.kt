/*
 * Bundles a button's text, text color, background color and optional border into one Parcelable.
 * The five values come back in the order they were written, and borderColor is the only one that
 * can be null.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

class ButtonAttribute(
    val text: Int,
    val textColor: Int,
    val buttonColor: Int,
    val hasBorder: Boolean = false,
    val borderColor: Int? = 0,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ButtonAttribute> {
        override fun createFromParcel(parcel: Parcel): ButtonAttribute {
            return ButtonAttribute(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ButtonAttribute?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(text)
        parcel.writeInt(textColor)
        parcel.writeInt(buttonColor)
        parcel.writeInt(if (hasBorder) 1 else 0)
        // a leading flag tells whether a border color follows
        if (borderColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(borderColor)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
