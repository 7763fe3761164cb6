/*
 * Describes one bottom-sheet menu row and exposes its code, label, icon, enabled state, divider
 * flag and text color through the BaseBottomSheetData getters. It also carries these values across
 * a Parcel. writeToParcel and createFromParcel must keep the same six-field order: code, name,
 * icon, enabled, divider, color.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.eldavel.R

data class BottomSheetMenu(
    val code: Int,
    val name: String,
    private val menuIcon: Int = 0,
    private val enable: Boolean = true,
    private val hideDivider: Boolean = false,
    private val textColor: Int = R.color.black
) : Parcelable, BaseBottomSheetData {
    companion object CREATOR : Parcelable.Creator<BottomSheetMenu> {
        /**
         * Reads the fields in the exact order writeToParcel wrote them, and any non-zero int comes
         * back as true for the two booleans.
         */
        override fun createFromParcel(parcel: Parcel): BottomSheetMenu {
            return BottomSheetMenu(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BottomSheetMenu?> {
            return arrayOfNulls(size)
        }
    }

    override fun getId(): Int {
        return code
    }

    override fun getTitle(): String {
        return name
    }

    override fun getIcon(): Int {
        return menuIcon
    }

    /**
     * A menuIcon of 0, which is the default, means the row has no icon.
     */
    override fun hasIcon(): Boolean {
        return menuIcon != 0
    }

    override fun isEnabled(): Boolean {
        return enable
    }

    override fun isHideDivider(): Boolean {
        return hideDivider
    }

    override fun getColor(): Int {
        return textColor
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(name)
        parcel.writeInt(menuIcon)
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeInt(if (hideDivider) 1 else 0)
        parcel.writeInt(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }
}
