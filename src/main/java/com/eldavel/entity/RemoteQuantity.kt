/*
 * Holds one quantity entry from JSON: a type name and id, a uuid, an optional strip map address
 * and a list of DataPair values. It can be written to a Parcel, with the DataPair list stored as a
 * count followed by each pair's own fields.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RemoteQuantity(
    @SerializedName("type_name")
    val typeName: String,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("type_id")
    val typeId: Int,
    @SerializedName("strip_map")
    val stripMapUrl: String?,
    @SerializedName("list")
    val data: List<DataPair>,
) : BaseWarningActionItem(), Parcelable {
    companion object CREATOR : Parcelable.Creator<RemoteQuantity> {
        override fun createFromParcel(parcel: Parcel): RemoteQuantity {
            return RemoteQuantity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                // List items are written directly, without a class name before each one
                ArrayList<DataPair>().apply {
                    // The count comes first, so reading stops after exactly that many DataPair
                    // records and leaves the parcel at whatever follows, which matters when this
                    // object is nested inside another parcel.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add( DataPair.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<RemoteQuantity?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeName)
        parcel.writeString(uuid)
        parcel.writeInt(typeId)
        // stripMapUrl may be null; writeString accepts null, and the matching readString returns
        // null.
        parcel.writeString(stripMapUrl)
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
