/*
 * Describes one vehicle, parsed from JSON by Gson, with an int ID and four required strings. It is
 * parcelled field by field in declaration order, and Creator reads the fields back in that same
 * order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Vehicle(
    @SerializedName("vehicle_id")
    val vehicleId: Int,
    @SerializedName("vehicle_type")
    val vehicleType: String,
    @SerializedName("vehicle_brand")
    val vehicleBrand: String,
    @SerializedName("vehicle_plat")
    val vehiclePlat: String,
    @SerializedName("vehicle_expired")
    val vehicleExpired: String
) : Parcelable {
    /**
     * The order is the ID, then type, brand, plate and expiry, and createFromParcel relies on
     * exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(vehicleId)
        parcel.writeString(vehicleType)
        parcel.writeString(vehicleBrand)
        parcel.writeString(vehiclePlat)
        parcel.writeString(vehicleExpired)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Vehicle> = Creator()
    }

    class Creator : Parcelable.Creator<Vehicle> {
        override fun createFromParcel(parcel: Parcel): Vehicle {
            // All four strings go to positional arguments of the same type, so misordered reads
            // would still compile and silently swap values. A null read makes !! throw.
            return Vehicle(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Vehicle?> {
            return arrayOfNulls(size)
        }
    }
}
