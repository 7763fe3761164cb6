/*
 * Describes a docket with its image, number, quantity, creation time and quarry choice. The
 * serialized names map it to JSON, and it is parcelled field by field in declaration order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Docket(@SerializedName("image") val image : String, @SerializedName("number") val number : String, @SerializedName("quantity") val quantity : String,
                  @SerializedName("date_created") val dateCreated : Long, @SerializedName("show_quarry_select") val showQuarry : Boolean,
                  @SerializedName("quarry_id") val quarryId : Int, @SerializedName("quarry_name") val quarry : String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(number)
        parcel.writeString(quantity)
        parcel.writeLong(dateCreated)
        // showQuarry is stored as 1 or 0, and createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (showQuarry) 1 else 0)
        parcel.writeInt(quarryId)
        // quarry is nullable, and writeString accepts null. The reader has no !! on this field, so
        // a null quarry survives the round trip.
        parcel.writeString(quarry)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Docket> {
        override fun createFromParcel(parcel: Parcel): Docket {
            // Reads run in write order: three non-null strings, the long date, the flag, the
            // quarry id, then the nullable quarry name.
            return Docket(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readLong(), parcel.readInt() != 0, parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Docket?> {
            return arrayOfNulls(size)
        }
    }
}
