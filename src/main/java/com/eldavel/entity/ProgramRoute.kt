/*
 * A route record that Gson fills from JSON through the serialized field names, that a bottom sheet
 * shows through its id and title, and that can travel between Android components as a Parcelable.
 * writeToParcel and the parcel constructor handle the eleven fields in the same order, and CREATOR
 * rebuilds each instance through that constructor, so any field added or moved must change both
 * places together.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProgramRoute(
    @SerializedName("route_id")
    val routeId: Int,
    @SerializedName("route_name")
    val routeName: String,
    @SerializedName("section_start")
    val startSection: String,
    @SerializedName("section_end")
    val endSection: String,
    @SerializedName("total_length")
    val totalLength: Float,
    @SerializedName("user_section_start")
    val userSectionStart: String?,
    @SerializedName("user_section_end")
    val userSectionEnd: String?,
    @SerializedName("input_user")
    var inputLength: String?,
    @SerializedName("is_required_interval")
    val cycleTwoTimes: Boolean,
    @SerializedName("drain_type")
    var drainType: List<String>,
    var selected: Boolean
) : BaseBottomSheetData, Parcelable {

    /**
     * The bottom sheet identifies each entry by routeId and labels it with routeName.
     */
    override fun getId(): Int = routeId

    override fun getTitle(): String = routeName

    /**
     * Reads in exactly the order writeToParcel writes; the strings behind the !! checks and the
     * drainType list must have been written non-null, or reading throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(routeId)
        parcel.writeString(routeName)
        parcel.writeString(startSection)
        parcel.writeString(endSection)
        parcel.writeFloat(totalLength)
        parcel.writeString(userSectionStart)
        parcel.writeString(userSectionEnd)
        parcel.writeString(inputLength)
        // Booleans travel as 1 or 0, and the constructor reads any nonzero int as true.
        parcel.writeInt(if (cycleTwoTimes) 1 else 0)
        parcel.writeStringList(drainType)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProgramRoute> {
            override fun createFromParcel(parcel: Parcel): ProgramRoute {
                return ProgramRoute(parcel)
            }

            override fun newArray(size: Int): Array<ProgramRoute?> {
                return arrayOfNulls(size)
            }
        }
    }
}
