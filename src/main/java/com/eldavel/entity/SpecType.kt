/*
 * Pairs a spec id with its name so it can appear as a bottom sheet entry, where getId and getTitle
 * return them, and so it can be passed as a Parcel.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class SpecType (

    val specId: Int,
    private val specName: String

):BaseBottomSheetData,Parcelable{

    constructor(parcel:Parcel):this(parcel.readInt(),
        parcel.readString()!!
    ) {
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the id, then the name, which is the order the Parcel constructor reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(specId)
        parcel.writeString(specName)
    }
    override fun getId(): Int = specId

    override fun getTitle(): String = specName


    companion object CREATOR : Parcelable.Creator<SpecType> {
        override fun createFromParcel(parcel: Parcel): SpecType {
            return SpecType(parcel)
        }

        override fun newArray(size: Int): Array<SpecType?> {
            return arrayOfNulls(size)
        }
    }


}
