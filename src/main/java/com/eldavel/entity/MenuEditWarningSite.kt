/*
 * Holds six boolean feature flags that Gson fills from the JSON keys named in the annotations, and
 * lets Android pass them between components as a Parcelable. writeToParcel stores each flag as the
 * int 1 or 0. The Parcel constructor reads them back in the same fixed order and treats any
 * nonzero int as true. Because every slot is an int, the two lists must be changed together.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MenuEditWarningSite(
    @SerializedName("take_photo")
    val takePhoto: Boolean,
    @SerializedName("show_complete")
    val showComplete: Boolean,
    @SerializedName("show_delete")
    val showDelete: Boolean,
    @SerializedName("change_contractor")
    val changeContractor: Boolean,
    @SerializedName("route")
    val editRoute: Boolean,
    @SerializedName("location")
    val editLocation: Boolean
): Parcelable {
    /**
     * The reads must follow writeToParcel's order: takePhoto, showComplete, showDelete,
     * changeContractor, editRoute, editLocation. If the order is changed on only one side, nothing
     * fails, but the flags silently swap values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (takePhoto) 1 else 0)
        parcel.writeInt(if (showComplete) 1 else 0)
        parcel.writeInt(if (showDelete) 1 else 0)
        parcel.writeInt(if (changeContractor) 1 else 0)
        parcel.writeInt(if (editRoute) 1 else 0)
        parcel.writeInt(if (editLocation) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework looks up this companion, named CREATOR, to rebuild instances from a
     * Parcel and to allocate typed arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<MenuEditWarningSite> {
        override fun createFromParcel(parcel: Parcel): MenuEditWarningSite {
            return MenuEditWarningSite(parcel)
        }

        override fun newArray(size: Int): Array<MenuEditWarningSite?> {
            return arrayOfNulls(size)
        }
    }

}
