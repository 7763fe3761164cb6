/*
 * Describes a bottom-sheet menu entry with a code, a title and a colour resource. It exposes them
 * through the BaseBottomSheetData getters and parcels them as three fields in a fixed order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorRes

import com.eldavel.R

data class PackageMenu(
    val code: Int,
    private val name: String,
    @ColorRes private val customColor: Int = R.color.accent
) : BaseBottomSheetData, Parcelable {

    override fun getId(): Int = code

    override fun getTitle(): String = name

    override fun getColor(): Int = customColor

    companion object CREATOR : Parcelable.Creator<PackageMenu> {
        override fun createFromParcel(parcel: Parcel): PackageMenu {
            return PackageMenu(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PackageMenu?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(code)
        out.writeString(name)
        // The colour is parceled as its raw resource id, so the default R.color.accent survives
        // the round trip unchanged.
        out.writeInt(customColor)
    }
}
