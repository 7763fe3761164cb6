/*
 * Pairs a photo item and a quantity item, and parcels them by calling each item's own
 * writeToParcel, one after the other.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WarningAction(
    @field:SerializedName("photo")
    val photo: WarningActionItem<RemotePhoto?>,
    @field:SerializedName("quantity")
    val quantity: WarningActionItem<RemoteQuantity?>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        photo.writeToParcel(dest, flags)
        quantity.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarningAction> =
            object : Parcelable.Creator<WarningAction> {
                override fun createFromParcel(`in`: Parcel): WarningAction? {
                    // The shared creator is read twice in write order, photo first. It returns an
                    // item typed with the base class, so these casts only restore the declared
                    // type arguments and check nothing about the list elements at runtime.
                    return WarningAction(
                        WarningActionItem.CREATOR.createFromParcel(`in`) as WarningActionItem<RemotePhoto?>,
                        WarningActionItem.CREATOR.createFromParcel(`in`) as WarningActionItem<RemoteQuantity?>
                    )
                }

                override fun newArray(size: Int): Array<WarningAction?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
