/*
 * Represents a route with a name, a category id and a mutable check state, so it can appear both
 * in a bottom sheet and in a multi-selection list. routeId serves as both getId and getUniqueId.
 * Parcelling writes the four values in constructor order, and the creator reads them back in that
 * same order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CompanyRoute(
    @SerializedName("route_id")
    val routeId: Int,

    @SerializedName("route_name")
    val routeName: String,

    @SerializedName("category_id")
    val categoryId: Int,

    var isChecked: Boolean
) : BaseBottomSheetData, BaseMultiSelectionItem {
    override fun getId(): Int = routeId
    override fun getTitle(): String = routeName
    override fun getUniqueId(): Int = routeId
    override fun getChecked(): Boolean = isChecked

    /**
     * This changes the instance in place. Because isChecked is a constructor property of a data
     * class, it takes part in equals and hashCode, so toggling it changes equality.
     */
    override fun setSelectedItem(isChecked: Boolean) {
        this.isChecked = isChecked
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(routeId)
        out.writeString(routeName)
        out.writeInt(categoryId)
        // The Boolean is stored as the int 1 or 0. On reading, any nonzero value becomes true.
        out.writeInt(if (isChecked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CompanyRoute> {
        override fun createFromParcel(parcel: Parcel): CompanyRoute {
            return CompanyRoute(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CompanyRoute?> {
            return arrayOfNulls(size)
        }
    }
}
