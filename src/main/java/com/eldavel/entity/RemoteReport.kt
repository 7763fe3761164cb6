/*
 * Holds one report record that Gson decodes from JSON and that is shown both as a clustered map
 * marker and as a card through BaseCardReport. Gson fills the constructor properties through the
 * @SerializedName keys. The secondary constructor and writeToParcel move the same properties into
 * and out of a Parcel in one fixed order, so the two must always change together. equals, hashCode
 * and toString are written by hand over every constructor property. The mutable markerSelected
 * flag is left out of all of them and out of the parcel.
 */
package com.eldavel.entity

import com.google.maps.android.clustering.ClusterItem

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

/**
 * Where a key lists alternates, Gson accepts any of those names for the same property. One class
 * therefore reads payloads whose id arrives as report_id, instruction_id, warning_id or
 * inspection_id, and whose section or company arrives under either name. createdAt is read from
 * the key miliseconds, spelled as shown.
 */
class RemoteReport(
    @SerializedName("report_id", alternate = ["instruction_id", "warning_id", "inspection_id"])
    val reportId: Int,
    @SerializedName("section", alternate = ["section_start"])
    val section: String,
    @SerializedName("section_end")
    val sectionEnd: String?,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("category_name")
    val categoryName: String,
    @SerializedName("category_code")
    val categoryCode: String?,
    @SerializedName("district_name")
    val districtName: String,
    @SerializedName("location")
    val location: String?,
    @SerializedName("route")
    val route: String,
    @SerializedName("company", alternate = ["company_name"])
    val company: String?,
    @SerializedName("user")
    val user: String,
    @SerializedName("total_warning")
    val totalWarning: Int,
    @SerializedName("miliseconds")
    val createdAt: Long,
    @SerializedName("date_start")
    val dateStart: Long,
    @SerializedName("date_end")
    val dateEnd: Long,
    @SerializedName("stars")
    val stars: Int,
    @SerializedName("total_response")
    val totalResponse: Int,
    @SerializedName("route_id")
    val routeId: Int,
    @SerializedName("category_id")
    val categoryId: Int,
    @SerializedName("is_new")
    val isNew: Boolean,
    @SerializedName("type")
    val type: String?,
    @SerializedName("remark")
    val remark: String?,
    @SerializedName("action_date")
    val actionDate: String?,
    @SerializedName("photos")
    val photos: List<ReportPhoto>,
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("status_text")
    val statusText: String?,
    @SerializedName("status_name")
    val statusName: String?,
    @SerializedName("status_indicator")
    val statusIndicator: Boolean,
    @SerializedName("max_progress")
    val maxProgress: Int,
    @SerializedName("current_progress")
    val currentProgress: Int,
    @SerializedName("total_report")
    val totalReport: Int,
    @SerializedName("total_require_report")
    val totalRequireReport: Int,
    @SerializedName("show_indicator_progress")
    val showIndicatorProgress: Boolean,
    @SerializedName("counting_progress")
    val countingProgress: String?,
) : ClusterItem, BaseCardReport {
    // UI-only state: it is not a constructor property, so equals, hashCode, toString and the
    // parcel all ignore it, and a copy read back from a Parcel always starts with false.
    var markerSelected: Boolean = false

    // Reads in exactly the order writeToParcel writes; a single added, dropped or swapped read
    // shifts every later value. The !! on a readString means a null in a non-null slot such as
    // section or user throws NullPointerException here. Booleans come back from ints, where any
    // non-zero value is true.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // Photos are stored as a count followed by each photo
        List(parcel.readInt()) { ReportPhoto.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
    )

    // Each call builds a new LatLng from the stored coordinates, and the cluster manager uses it
    // to place the marker.
    override fun getPosition(): LatLng = LatLng(latitude, longitude)

    // Title and snippet both show the section text, so a marker info window repeats the same
    // string on both lines.
    override fun getTitle(): String = section

    override fun getSnippet(): String = section

    // Every report uses the same z-index of 0, so none is drawn above the others.
    override fun getZIndex(): Float = 0f

    // These BaseCardReport accessors let card views read a report without knowing its concrete
    // class. companyName returns company and userName returns user.
    override fun section(): String = section

    override fun districtName(): String = districtName

    override fun createdAt(): Long = createdAt

    override fun statusCode(): Int = statusCode

    override fun statusText(): String? = statusText

    override fun route(): String = route

    override fun companyName(): String? = company

    override fun userName(): String = user

    override fun warningType(): String? = type

    override fun categoryCode(): String? = categoryCode

    override fun photos(): List<ReportPhoto> = photos

    // Two reports are equal only when all 35 constructor properties match, and photos are compared
    // as lists, element by element in order.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteReport) return false

        if (reportId != other.reportId) return false
        if (section != other.section) return false
        if (sectionEnd != other.sectionEnd) return false
        // Double.compareTo is used rather than ==, so NaN equals NaN while 0.0 and -0.0 differ.
        // This matches Double.hashCode and keeps equal objects with equal hashes.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (categoryName != other.categoryName) return false
        if (categoryCode != other.categoryCode) return false
        if (districtName != other.districtName) return false
        if (location != other.location) return false
        if (route != other.route) return false
        if (company != other.company) return false
        if (user != other.user) return false
        if (totalWarning != other.totalWarning) return false
        if (createdAt != other.createdAt) return false
        if (dateStart != other.dateStart) return false
        if (dateEnd != other.dateEnd) return false
        if (stars != other.stars) return false
        if (totalResponse != other.totalResponse) return false
        if (routeId != other.routeId) return false
        if (categoryId != other.categoryId) return false
        if (isNew != other.isNew) return false
        if (type != other.type) return false
        if (remark != other.remark) return false
        if (actionDate != other.actionDate) return false
        if (photos != other.photos) return false
        if (statusCode != other.statusCode) return false
        if (statusText != other.statusText) return false
        if (statusName != other.statusName) return false
        if (statusIndicator != other.statusIndicator) return false
        if (maxProgress != other.maxProgress) return false
        if (currentProgress != other.currentProgress) return false
        if (totalReport != other.totalReport) return false
        if (totalRequireReport != other.totalRequireReport) return false
        if (showIndicatorProgress != other.showIndicatorProgress) return false
        if (countingProgress != other.countingProgress) return false

        return true
    }

    // Classic 31-multiplier fold over the same fields equals checks, in the same order. For
    // example, reportId 1 with section "A" (hash 65) gives 31*1+65 = 96 before sectionEnd is
    // added. Int overflow simply wraps. A null optional field adds 0, and Int fields are added as
    // their own value.
    override fun hashCode(): Int {
        var result = reportId
        result = 31 * result + section.hashCode()
        result = 31 * result + (sectionEnd?.hashCode() ?: 0)
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + (categoryCode?.hashCode() ?: 0)
        result = 31 * result + districtName.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + route.hashCode()
        result = 31 * result + (company?.hashCode() ?: 0)
        result = 31 * result + user.hashCode()
        result = 31 * result + totalWarning
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + dateStart.hashCode()
        result = 31 * result + dateEnd.hashCode()
        result = 31 * result + stars
        result = 31 * result + totalResponse
        result = 31 * result + routeId
        result = 31 * result + categoryId
        result = 31 * result + isNew.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (remark?.hashCode() ?: 0)
        result = 31 * result + (actionDate?.hashCode() ?: 0)
        result = 31 * result + photos.hashCode()
        result = 31 * result + statusCode
        result = 31 * result + (statusText?.hashCode() ?: 0)
        result = 31 * result + (statusName?.hashCode() ?: 0)
        result = 31 * result + statusIndicator.hashCode()
        result = 31 * result + maxProgress
        result = 31 * result + currentProgress
        result = 31 * result + totalReport
        result = 31 * result + totalRequireReport
        result = 31 * result + showIndicatorProgress.hashCode()
        result = 31 * result + (countingProgress?.hashCode() ?: 0)
        return result
    }

    // Lists every constructor property, with photos printed through the list's own toString;
    // markerSelected is not shown.
    override fun toString(): String =
        "RemoteReport(reportId=$reportId, section=$section, sectionEnd=$sectionEnd, latitude=$latitude, " +
            "longitude=$longitude, categoryName=$categoryName, categoryCode=$categoryCode, " +
            "districtName=$districtName, location=$location, route=$route, company=$company, user=$user, " +
            "totalWarning=$totalWarning, createdAt=$createdAt, dateStart=$dateStart, dateEnd=$dateEnd, " +
            "stars=$stars, totalResponse=$totalResponse, routeId=$routeId, categoryId=$categoryId, " +
            "isNew=$isNew, type=$type, remark=$remark, actionDate=$actionDate, photos=$photos, " +
            "statusCode=$statusCode, statusText=$statusText, statusName=$statusName, " +
            "statusIndicator=$statusIndicator, maxProgress=$maxProgress, currentProgress=$currentProgress, " +
            "totalReport=$totalReport, totalRequireReport=$totalRequireReport, " +
            "showIndicatorProgress=$showIndicatorProgress, countingProgress=$countingProgress)"

    // Order must mirror the Parcel constructor read for read. Booleans go out as 1 or 0 ints, and
    // nullable strings rely on writeString accepting null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reportId)
        parcel.writeString(section)
        parcel.writeString(sectionEnd)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(categoryName)
        parcel.writeString(categoryCode)
        parcel.writeString(districtName)
        parcel.writeString(location)
        parcel.writeString(route)
        parcel.writeString(company)
        parcel.writeString(user)
        parcel.writeInt(totalWarning)
        parcel.writeLong(createdAt)
        parcel.writeLong(dateStart)
        parcel.writeLong(dateEnd)
        parcel.writeInt(stars)
        parcel.writeInt(totalResponse)
        parcel.writeInt(routeId)
        parcel.writeInt(categoryId)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeString(type)
        parcel.writeString(remark)
        parcel.writeString(actionDate)
        // The count written first tells the reading side how many photos to create before it goes
        // on to statusCode. An empty list writes 0 and nothing else.
        parcel.writeInt(photos.size)
        // map is used only for its side effect of writing each photo in list order; the list it
        // returns is discarded.
        photos.map {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(statusCode)
        parcel.writeString(statusText)
        parcel.writeString(statusName)
        parcel.writeInt(if (statusIndicator) 1 else 0)
        parcel.writeInt(maxProgress)
        parcel.writeInt(currentProgress)
        parcel.writeInt(totalReport)
        parcel.writeInt(totalRequireReport)
        parcel.writeInt(if (showIndicatorProgress) 1 else 0)
        parcel.writeString(countingProgress)
    }

    // 0 means the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    // Named CREATOR so the Android Parcelable machinery finds it. newArray only allocates null
    // slots for the framework to fill.
    companion object CREATOR : Parcelable.Creator<RemoteReport> {
        override fun createFromParcel(parcel: Parcel): RemoteReport = RemoteReport(parcel)

        override fun newArray(size: Int): Array<RemoteReport?> = arrayOfNulls(size)
    }
}
