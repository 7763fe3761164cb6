/*
 * Holds four optional selections (state, district, route and contractor) and makes them Parcelable
 * so the set can be written to a Parcel and rebuilt from it. For each field in a fixed order,
 * writeToParcel writes a 0/1 presence flag and then, when the field is present, that object's own
 * parcel data. CREATOR reads the fields back in that same order. Reordering either side would
 * misalign every later read.
 */
package com.eldavel.ui.state

import android.os.Parcel
import android.os.Parcelable

import com.eldavel.entity.Contractor
import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.RemoteRoute
import com.eldavel.entity.RemoteState

data class AiFormState(
    val state: RemoteState? = null,
    val district: RemoteDistrict? = null,
    val route: RemoteRoute? = null,
    val contractor: Contractor? = null,
) :Parcelable {
    /**
     * True only when all four selections are set; a single null field makes it false.
     */
    fun validated(): Boolean {
        return state != null && district != null && route != null && contractor != null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            state!!.writeToParcel(parcel, flags)
        }
        if (district == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            district!!.writeToParcel(parcel, flags)
        }
        if (route == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            route!!.writeToParcel(parcel, flags)
        }
        if (contractor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contractor!!.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AiFormState> {
        override fun createFromParcel(parcel: Parcel): AiFormState {
            // Each readInt consumes one presence flag before that field's data. Kotlin evaluates
            // arguments left to right, which matches the write order.
            return AiFormState(
                if(parcel.readInt() == 0 ) null else RemoteState.CREATOR.createFromParcel(parcel),
            if(parcel.readInt() == 0 ) null else RemoteDistrict.createFromParcel(parcel),
            if(parcel.readInt() == 0 ) null else RemoteRoute.createFromParcel(parcel),
            if(parcel.readInt() == 0 ) null else Contractor.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AiFormState?> = arrayOfNulls(size)
    }
}
