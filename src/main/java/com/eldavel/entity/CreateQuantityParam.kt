/*
 * Pairs an edit-mode flag with an Editable payload and carries both through a Parcel, writing the
 * flag first and then the payload as a nested Parcelable.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class CreateQuantityParam(
        val editMode: Boolean = false,
        val data: Editable
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (editMode) 1 else 0)
        // writeParcelable records the payload's class name, so the reader can rebuild the correct
        // concrete type.
        out.writeParcelable(data, flags)
    }

    companion object CREATOR : Parcelable.Creator<CreateQuantityParam> {
        override fun createFromParcel(parcel: Parcel): CreateQuantityParam {
            // The payload is loaded with this class's class loader, and !! throws if null came
            // back.
            return CreateQuantityParam(parcel.readInt() != 0,parcel.readParcelable(CreateQuantityParam::class.java.classLoader)!!
                   )
        }

        override fun newArray(size: Int): Array<CreateQuantityParam?> {
            return arrayOfNulls(size)
        }
    }

}
