/*
 * Holds one report record that Gson decodes from the JSON keys named in the SerializedName
 * annotations, builds a map marker from its coordinates, and passes it between Android components
 * as a Parcelable. Parcel writing and the CREATOR's reading walk the eleven constructor fields in
 * the same fixed order, so a field added, removed or moved in one must change identically in the
 * other. Equality, hashing and toString cover those same eleven fields, while the mutable
 * markerSelected flag is left out of all of them and out of the parcel.
 */
package com.eldavel.entity

import com.google.android.gms.maps.model.MarkerOptions

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

class RelatedReport(
    @SerializedName("report_id") val reportId: Int,
    @SerializedName("photo") val photo: String?,
    @SerializedName("report_section") val reportSection: String,
    @SerializedName("date_created") val dateCreated: Long,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") private val subtitle: String,
    @SerializedName("route_name") val routeName: String,
    @SerializedName("user") private val user: String,
    @SerializedName("weather") private val weather: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
) : Parcelable {

    /**
     * UI selection flag that starts false; it is not parceled, so a copy rebuilt by
     * createFromParcel always comes back false.
     */
    var markerSelected = false

    /**
     * Builds a new marker on each call, placed at latitude/longitude, with title as its heading
     * and routeName as its snippet; markerSelected has no effect on it.
     */
    fun mapMarker(): MarkerOptions {
        return MarkerOptions()
            .position(LatLng(latitude, longitude))
            .title(title)
            .snippet(routeName)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(reportId)
        // photo is the only nullable string; its matching readString in createFromParcel is the
        // only one not forced with !!.
        out.writeString(photo)
        out.writeString(reportSection)
        out.writeLong(dateCreated)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(routeName)
        out.writeString(user)
        out.writeString(weather)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelatedReport> {
        override fun createFromParcel(source: Parcel): RelatedReport {
            // Reads in exactly the write order; every string except photo is asserted non-null, so
            // a null in any of those positions throws NullPointerException.
            return RelatedReport(
                source.readInt(),
                source.readString(),
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readDouble(),
                source.readDouble()
            )
        }

        override fun newArray(size: Int): Array<RelatedReport?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "RelatedReport(reportId=$reportId, photo=$photo, reportSection=$reportSection, dateCreated=$dateCreated, title=$title, subtitle=$subtitle, routeName=$routeName, user=$user, weather=$weather, latitude=$latitude, longitude=$longitude)"
    }

    override fun hashCode(): Int {
        var result = reportId
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + reportSection.hashCode()
        result = 31 * result + dateCreated.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + routeName.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + weather.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelatedReport) return false

        if (reportId != other.reportId) return false
        if (photo != other.photo) return false
        if (reportSection != other.reportSection) return false
        if (dateCreated != other.dateCreated) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (routeName != other.routeName) return false
        if (user != other.user) return false
        if (weather != other.weather) return false
        // Double.compareTo treats NaN as equal to NaN and 0.0 as unequal to -0.0, which keeps
        // equals in line with the bit-based Double hashCode above.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false

        return true
    }

}
