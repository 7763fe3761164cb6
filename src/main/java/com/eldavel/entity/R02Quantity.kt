/*
 * Holds a quantity entry with a private id, procedure, direction and range, plus its item list. It
 * is parcelled as four ints, an item count, and then each R02QuantityItem. Identity rests only on
 * quantityId, because equals and hashCode ignore every other field.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class R02Quantity(
    private val quantityId: Int,
    private val procedure: Int,
    private val direction: Int,
    private val rangeOfWork: Int,
    private val detailQuantity: List<R02QuantityItem>
    ):Parcelable {
    /**
     * Compares only quantityId, so two entries with the same id but different items count as
     * equal, for example in sets or list lookups.
     */
    override fun equals(other: Any?): Boolean {
        return quantityId == (other as R02Quantity).quantityId
    }

    /**
     * Returns the id itself, which keeps hashing consistent with equals.
     */
    override fun hashCode(): Int {
        return quantityId
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(quantityId)
        dest.writeInt(procedure)
        dest.writeInt(direction)
        dest.writeInt(rangeOfWork)
        dest.writeInt(detailQuantity.size)
        for (item in detailQuantity) {
            item.writeToParcel(dest,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<R02Quantity> {
        override fun createFromParcel(parcel: Parcel) =
            R02Quantity(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                ArrayList<R02QuantityItem>().apply {
                    // The count is read once, then that many items are read in the order they were
                    // written.
                    for (i in 0 until parcel.readInt()) {
                        add(R02QuantityItem.createFromParcel(parcel))
                    }
                }
            )

        override fun newArray(size: Int): Array<R02Quantity?> = arrayOfNulls(size)
    }
}
