/*
 * Request body whose fields Gson serializes under snake_case keys and which can also be passed
 * through an Android Parcel. writeToParcel and the Parcel constructor must handle the fields in
 * the same order: categoryId, noSlk, routeId, sectionStart, sectionEnd. Each nullable Int is
 * preceded by a 0/1 presence flag, while strings are written directly. CREATOR rebuilds instances
 * from that parcel form.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddPeriodicBody(
        @SerializedName("category_id") private val categoryId: Int?,
        @SerializedName("no_slk") private val noSlk: String?,
        @SerializedName("route_id") private val routeId: Int?,
        @SerializedName("section_start") private val sectionStart: String?,
        @SerializedName("section_end") private val sectionEnd: String?
) : Parcelable {
    /**
     * Reads the values back in the order writeToParcel wrote them. For each nullable Int, a
     * leading 0 yields null and no value follows.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0)
                null
            else
                parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0)
                null
            else
                parcel.readInt(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeInt needs a non-null Int, so null is encoded by the flag alone. For example,
        // categoryId 5 writes 1 then 5.
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
        parcel.writeString(noSlk)
        if (routeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(routeId)
        }
        parcel.writeString(sectionStart)
        parcel.writeString(sectionEnd)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable lookup finds it as a static
     * field.
     */
    companion object CREATOR : Parcelable.Creator<AddPeriodicBody> {
        override fun createFromParcel(parcel: Parcel): AddPeriodicBody {
            return AddPeriodicBody(parcel)
        }

        override fun newArray(size: Int): Array<AddPeriodicBody?> {
            return arrayOfNulls(size)
        }
    }

}
