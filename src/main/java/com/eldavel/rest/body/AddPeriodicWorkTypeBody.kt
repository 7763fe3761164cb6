/*
 * Request body combining two optional ids with a list of CommonKeyValueItem, serialized by Gson
 * under snake_case keys and also passed through an Android Parcel. Each nullable id is written as
 * a 0/1 presence flag followed by its value when present. The list is written as its size followed
 * by each item's own parcel form. The constructor reads this layout in the same order to rebuild
 * the body.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.eldavel.entity.CommonKeyValueItem

data class AddPeriodicWorkTypeBody(
        @SerializedName("type_id") private val typeId: Int?,
        @SerializedName("material_id") private val materialId: Int?,
        @SerializedName("quantity") private val quantity: List<CommonKeyValueItem>
) : Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0)
                null
            else
                parcel.readInt(),
            if (parcel.readInt() == 0)
                null
            else
                parcel.readInt(),
            mutableListOf<CommonKeyValueItem>().apply {
                // The size written first tells the reader how many items to read. For example, a
                // count of 2 reads two items, and an empty list reads none.
                repeat(times = parcel.readInt()) { add(CommonKeyValueItem.CREATOR.createFromParcel(parcel)) }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag comes before the value so the reader knows whether to read an Int. A null
        // typeId writes only 0.
        if (typeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeId)
        }
        if (materialId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(materialId)
        }
        // The size must come before the items, because the constructor uses it to bound the repeat
        // loop.
        parcel.writeInt(quantity.size)
        quantity.forEach { commonKeyValueItem ->
            commonKeyValueItem.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddPeriodicWorkTypeBody> {
        override fun createFromParcel(parcel: Parcel): AddPeriodicWorkTypeBody {
            return AddPeriodicWorkTypeBody(parcel)
        }

        override fun newArray(size: Int): Array<AddPeriodicWorkTypeBody?> {
            return arrayOfNulls(size)
        }
    }

}
