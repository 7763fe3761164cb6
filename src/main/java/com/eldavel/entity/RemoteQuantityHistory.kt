/*
 * Holds one history record of quantity changes: the user name, the date of the change and the
 * quantities at that time. It can be written to a Parcel, nesting each RemoteQuantity, and with it
 * each DataPair, directly in the same parcel.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RemoteQuantityHistory(
    @SerializedName("user")
    val userName: String?,
    @SerializedName("date_created")
    val modifiedDate: Long,
    @SerializedName("quantity")
    val quantities: List<RemoteQuantity>,
) : BaseWarningActionItem(), Parcelable {
    companion object CREATOR : Parcelable.Creator<RemoteQuantityHistory> {
        override fun createFromParcel(parcel: Parcel): RemoteQuantityHistory {
            return RemoteQuantityHistory(
                parcel.readString(),
                parcel.readLong(),
                // List items are written directly, without a class name before each one
                ArrayList<RemoteQuantity>().apply {
                    // Reads the quantity count, then lets RemoteQuantity's creator consume each
                    // entry, including its own DataPair list, in sequence; any mismatch in a
                    // nested writer would shift every later read.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add( RemoteQuantity.CREATOR.createFromParcel(parcel))
                    }
                })
        }

        override fun newArray(size: Int): Array<RemoteQuantityHistory?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeLong(modifiedDate)
        parcel.writeInt(quantities.size)
        quantities.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
