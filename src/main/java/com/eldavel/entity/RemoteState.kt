/*
 * Holds one state record as Gson reads it from JSON, including its districts, and can turn it into
 * a local State with converted districts. It also feeds a bottom sheet through its id and title.
 * It goes through an Android Parcel by writing fields in a fixed order that Creator reads back in
 * that same order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class RemoteState(
    @SerializedName("state_id")
    val stateId: Int,
    @SerializedName("state_name")
    val stateName: String,
    @SerializedName("user_state")
    val userState: Boolean,
    @SerializedName(value = "district", alternate = ["districts"])
    val remoteDistricts: List<RemoteDistrict>
) : BaseBottomSheetData, Parcelable {

    override fun getId(): Int = stateId

    override fun getTitle(): String = stateName

    fun toLocalState(): State =
        State(stateId, stateName, userState).also {
            // Districts are added to the new State after it is built, each one converted by
            // toLocalDistrict.
            it.districts.addAll(remoteDistricts.map(RemoteDistrict::toLocalDistrict))
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stateId)
        parcel.writeString(stateName)
        // The Boolean is stored as 1 or 0, and createFromParcel reads any nonzero value as true.
        parcel.writeInt(if (userState) 1 else 0)
        // Districts are written as a count followed by each district's own parcel data
        parcel.writeInt(remoteDistricts.size)
        for (district in remoteDistricts) {
            district.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RemoteState> {
        override fun createFromParcel(parcel: Parcel): RemoteState {
            val stateId = parcel.readInt()
            // The assertion holds because writeToParcel always writes a non-null stateName.
            val stateName = parcel.readString()!!
            val userState = parcel.readInt() != 0
            val size = parcel.readInt()
            val districts = ArrayList<RemoteDistrict>(size)
            repeat(size) {
                // Each read must use up exactly the bytes that RemoteDistrict.writeToParcel wrote,
                // or every later read is misaligned.
                districts.add(RemoteDistrict.CREATOR.createFromParcel(parcel))
            }
            return RemoteState(stateId, stateName, userState, districts)
        }

        override fun newArray(size: Int): Array<RemoteState?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android looks up to rebuild
         * Parcelables.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteState> = Creator()
    }
}
