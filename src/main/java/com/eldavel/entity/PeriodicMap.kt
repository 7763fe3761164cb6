/*
 * Describes one periodic work site that Gson parses from JSON, turns its coordinates into a map
 * marker, and passes between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel handle all thirteen constructor fields in the same order, so adding or
 * moving a field means changing both. markerSelected has no SerializedName, so Gson looks for a
 * JSON key that matches its field name.
 */
package com.eldavel.entity

import com.google.android.gms.maps.model.MarkerOptions

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class PeriodicMap(
    @SerializedName("periodic_id")
    val periodicId: Int,

    @SerializedName("slk")
    val slk: String,

    @SerializedName("category")
    val category: String,

    @SerializedName("work_start")
    val workStart: Long,

    @SerializedName("work_end")
    private val workEnd: Long,

    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double,

    @SerializedName("photo")
    val photo: String?,

    @SerializedName("district_name")
    val districtName: String,

    @SerializedName("route")
    val route: String,

    @SerializedName("section")
    val section: String,

    private val markerSelected: Boolean,

    @SerializedName("progress")
    val progress: Int
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PeriodicMap> = Creator()
    }

    class Creator : Parcelable.Creator<PeriodicMap> {
        /**
         * photo is the only string read without !!, since it may be null; every other string
         * throws here if the parcel held null.
         */
        override fun createFromParcel(parcel: Parcel): PeriodicMap {
            return PeriodicMap(
                periodicId = parcel.readInt(),
                slk = parcel.readString()!!,
                category = parcel.readString()!!,
                workStart = parcel.readLong(),
                workEnd = parcel.readLong(),
                latitude = parcel.readDouble(),
                longitude = parcel.readDouble(),
                photo = parcel.readString(),
                districtName = parcel.readString()!!,
                route = parcel.readString()!!,
                section = parcel.readString()!!,
                markerSelected = parcel.readInt() != 0,
                progress = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PeriodicMap?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The hash depends on periodicId alone, so two maps with the same id share a hash whatever
     * their other fields hold, while the generated equals still compares every constructor
     * property.
     */
    override fun hashCode(): Int {
        return periodicId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(periodicId)
            writeString(slk)
            writeString(category)
            writeLong(workStart)
            writeLong(workEnd)
            writeDouble(latitude)
            writeDouble(longitude)
            writeString(photo)
            writeString(districtName)
            writeString(route)
            writeString(section)
            // The selection flag goes out as 1 or 0 and is read back as true for any nonzero int.
            writeInt(if (markerSelected) 1 else 0)
            writeInt(progress)
        }
    }

    /**
     * Builds fresh options on each call, taking the position from latitude and longitude, the
     * title from category and the snippet from slk; the selection flag, photo and progress play no
     * part.
     */
    fun mapMarker(): MarkerOptions {
        return MarkerOptions()
            .position(LatLng(latitude, longitude))
            .title(category)
            .snippet(slk)
    }
}
