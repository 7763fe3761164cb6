/*
 * Carries a state record from JSON via Gson and between Android components as a Parcel, together
 * with its nested districts. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them, and CREATOR, through the nested Creator, rebuilds instances from that
 * stream.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class State(
    @SerializedName("state_id") val stateId: Int,
    @SerializedName("state_name") val stateName: String,
    @SerializedName("user_state") val userState: Boolean = false,
    @SerializedName(value = "district", alternate = ["districts"]) val districts: MutableList<District> = arrayListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        ArrayList<District>().apply {
            // Reads the district count first, then that many District records; with a count of 2
            // the next two records are decoded in order.
            for (i in 0 until parcel.readInt()){
                add(District.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        writeInt(stateId)
        writeString(stateName)
        writeInt(if (userState) 1 else 0)
        writeInt(districts.size)
        districts.forEach { it.writeToParcel(this, flags) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel) = State(parcel)

        override fun newArray(size: Int) = arrayOfNulls<State>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<State> = Creator()
    }
}
