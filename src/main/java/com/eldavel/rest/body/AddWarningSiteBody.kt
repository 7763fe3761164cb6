/*
 * Carries a new warning site's fields so they can be passed between Android components as a
 * Parcelable. The Parcel constructor reads values in exactly the order writeToParcel writes them,
 * so the two must change together. Each nullable number is written as an int flag, 0 for null or 1
 * followed by the value.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable

data class AddWarningSiteBody (
    private val local_id: String,
    private val latitude: Double? = null,
    private val longitude: Double? = null,
    private val createdAt: Long? = null,
    private val updatedAt: Long? = null,
    private val section: String? = null,
    private val route_id: Int? = null,
    private val category_id: Int? = null,
    val company: MutableList<String> = arrayListOf(),
    private val notes: String? = null,
    var checklist: MutableList<String> = arrayListOf()
): Parcelable {
    /**
     * Each nullable number reads its flag first and skips the value when the flag is 0. The !! on
     * local_id and on both lists throws if the parcel held null in those slots.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
    if (parcel.readInt() == 0) null else parcel.readDouble(),
    if (parcel.readInt() == 0) null else parcel.readDouble(),
    if (parcel.readInt() == 0) null else parcel.readLong(),
    if (parcel.readInt() == 0) null else parcel.readLong(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    parcel.createStringArrayList()!!,
    parcel.readString(),
    parcel.createStringArrayList()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(local_id)
        // For example, a latitude of 12.5 is written as 1 then 12.5, while a null latitude is
        // written as the single int 0.
        if (latitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        if (createdAt == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(createdAt)
        }
        if (updatedAt == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(updatedAt)
        }
        parcel.writeString(section)
        if (route_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(route_id)
        }
        if (category_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(category_id)
        }
        // The company and checklist lists are each written as a size and then their strings, and
        // createStringArrayList reads them back as new lists.
        parcel.writeStringList(company)
        parcel.writeString(notes)
        parcel.writeStringList(checklist)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<AddWarningSiteBody> {
        override fun createFromParcel(parcel: Parcel): AddWarningSiteBody {
            return AddWarningSiteBody(parcel)
        }

        override fun newArray(size: Int): Array<AddWarningSiteBody?> {
            return arrayOfNulls(size)
        }
    }
}
