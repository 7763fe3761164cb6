/*
 * Holds one instruction or work program as Gson builds it from the server's JSON field names, and
 * presents it to detail screens through the BaseDetailReport getters, several of which rename
 * fields or answer null where an instruction has no such data. It crosses Android component
 * boundaries as a Parcelable: the Parcel constructor and writeToParcel walk the same property list
 * in the same order, so any added, removed or reordered property must change both together. The
 * two @Transient map fields stay outside that list, and compareTo orders instructions by their
 * distance.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.annotations.SerializedName

/**
 * An instruction (reportType 1) or a work program (isProgram, reportType 3) as its detail screen, the
 * instruction map and the accepted-instruction cache hold it. Instructions sort by instructionDistance.
 */
data class DetailInstruction(
    @SerializedName("instruction_id") val instructionId: Int,
    @SerializedName("report_id") val reportId: Int,
    @SerializedName("is_program") val isProgram: Boolean,
    @SerializedName("category_id") val categoryId: Int,
    @SerializedName("category_name") val categoryName: String,
    @SerializedName("category_code") val categoryCode: String?,
    @SerializedName("state_name") val location: String,
    @SerializedName("district_id") val districtId: Int,
    @SerializedName("district_name") val districtName: String,
    @SerializedName("route_id") val routeId: Int,
    @SerializedName("route_name") val route: String,
    @SerializedName("section") val section: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("company_id") val companyId: Int,
    @SerializedName("company_name") val company: String?,
    @SerializedName("user") val user: String,
    @SerializedName("instruction_from") val instructionFrom: String?,
    @SerializedName("status") val status: Int,
    @SerializedName("status_text") val statusText: String?,
    @SerializedName("complete") val complete: Boolean,
    @SerializedName("date_created") val createdAt: Long,
    @SerializedName("program_start") override val programStart: Long,
    @SerializedName("program_end") override val programEnd: Long,
    @SerializedName("photo") val photo: String?,
    @SerializedName("photos") val photos: List<RemotePhoto>,
    @SerializedName("quantity") val quantities: List<RemoteQuantity>?,
    @SerializedName("program") val program: RemoteQuantity?,
    @SerializedName("reports_program") val reportsProgram: List<ReportProgram>?,
    @SerializedName("reports_program_days") val reportsProgramDays: List<ProgramDays>?,
    @SerializedName("total_reports_program") val totalReportsProgram: Int,
    @SerializedName("total_require_report") val totalRequireReport: Int,
    @SerializedName("notes") val notes: String?,
    @SerializedName("share_link") val shareLink: String?,
    @SerializedName("contact_info") val contactInfo: ContactInfo?,
    @SerializedName("show_location_map") val showLocationMap: Boolean,
    @SerializedName("show_button") val showButton: String?,
    @SerializedName("show_button_inspection") val showButtonInspection: Boolean,
    @SerializedName("inspection_id") val inspectionId: Int?,
    @SerializedName("allow_download_photo") val allowDownloadPhoto: Boolean,
    @SerializedName("is_can_edit") val isCanEdit: Boolean,
    @SerializedName("edit_metadata") val editMetadata: ProgramRoute?,
    @SerializedName("menu_edit") val menuEditProgram: MenuEditProgram?,
    @SerializedName("site_progress_url") val siteProgressUrl: String?,
    @SerializedName("summary_url") val summaryUrl: String?,
    @SerializedName("draft_report") val draftReport: DraftReport,
    @SerializedName("has_draft_report") val hasDraftReport: Boolean,
    @SerializedName("show_notification") val showNotification: Boolean,
    @SerializedName("notification") val notificationOption: NotificationOption?,
    @SerializedName("docket") val docket: Docket?
) : BaseDetailInstructionReport, Comparable<DetailInstruction>, Parcelable {

    // Rebuilds an instance by reading values back in exactly the order writeToParcel wrote them; a
    // mismatch shifts every later read. Booleans come back from 1/0 ints, non-null strings use !!
    // so a null written there throws here, and readValue results are cast without a check, using
    // this class's loader to find nested Parcelable classes.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readValue(DetailInstruction::class.java.classLoader) as List<RemotePhoto>,
        parcel.readValue(DetailInstruction::class.java.classLoader) as List<RemoteQuantity>?,
        parcel.readValue(DetailInstruction::class.java.classLoader) as RemoteQuantity?,
        parcel.readValue(DetailInstruction::class.java.classLoader) as List<ReportProgram>?,
        parcel.readValue(DetailInstruction::class.java.classLoader) as List<ProgramDays>?,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(DetailInstruction::class.java.classLoader) as ContactInfo?,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readValue(DetailInstruction::class.java.classLoader) as ProgramRoute?,
        parcel.readValue(DetailInstruction::class.java.classLoader) as MenuEditProgram?,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(DetailInstruction::class.java.classLoader) as DraftReport,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readValue(DetailInstruction::class.java.classLoader) as NotificationOption?,
        parcel.readValue(DetailInstruction::class.java.classLoader) as Docket?
    )

    /**
     * Map state, not from the server: the tapped marker and the distance (km) from the user.
     */
    @Transient
    var markerSelected: Boolean = false

    // Neither this nor markerSelected is written to the parcel, so a copy rebuilt from a Parcel
    // starts at false and 0f; the transient modifier also keeps both out of Gson's default
    // serialization.
    @Transient
    var instructionDistance: Float = 0f

    // Sorts nearer instructions first: with distances 1.2 and 3.5 the first compares below the
    // second. Equal distances return 0 whatever the other fields hold, and Float.compareTo places
    // NaN after every number.
    override fun compareTo(other: DetailInstruction): Int = instructionDistance.compareTo(other.instructionDistance)

    // Builds a new marker at latitude and longitude on each call, titled with the state name held
    // in location and with the section as snippet; markerSelected plays no part.
    fun mapMarker(): MarkerOptions {
        return MarkerOptions()
            .position(LatLng(latitude, longitude))
            .title(location)
            .snippet(section)
    }

    // Returns 3 when isProgram is set, the program-report type of BaseDetailInstructionReport, and
    // 1 otherwise.
    override fun reportType(): Int = if (isProgram) 3 else 1

    override fun createdAt(): Long = createdAt

    override fun getUserName(): String = user

    override fun getRouteName(): String = route

    // An instruction carries a single section string, so it fills the start and getSectionEnd
    // below always answers null.
    override fun getSectionStart(): String = section

    override fun getSectionEnd(): String? = null

    override fun getInstructionAssignor(): String? = instructionFrom

    override fun getRemotePhoto(): List<RemotePhoto> = photos

    override fun getDone(): Boolean = complete

    // Gives the server's status text, not the numeric status, and may be null.
    override fun getDoneStatus(): String? = statusText

    // The notes field doubles as the remark text.
    override fun remarkText(): String? = notes

    override fun districtId(): Int = districtId

    override fun districtName(): String = districtName

    override fun categoryId(): Int = categoryId

    override fun categoryName(): String = categoryName

    override fun companyId(): Int = companyId

    override fun companyName(): String? = company

    override fun contactInfo(): ContactInfo? = contactInfo

    // Always null here; the only contact data an instruction carries is contactInfo.
    override fun companyContactInfo(): ContactInfo? = null

    override fun docketImage(): Docket? = docket

    override fun hasNotification(): Boolean = showNotification

    override fun notificationOption(): NotificationOption? = notificationOption

    // Writes each property in constructor order, which the Parcel constructor reads back one for
    // one. Booleans go out as 1 or 0; lists, nested objects and the nullable inspectionId go
    // through writeValue, which tags each value with its type so a null survives the trip. The
    // flags argument is not consulted.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(instructionId)
        parcel.writeInt(reportId)
        parcel.writeInt(if (isProgram) 1 else 0)
        parcel.writeInt(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(categoryCode)
        parcel.writeString(location)
        parcel.writeInt(districtId)
        parcel.writeString(districtName)
        parcel.writeInt(routeId)
        parcel.writeString(route)
        parcel.writeString(section)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(companyId)
        parcel.writeString(company)
        parcel.writeString(user)
        parcel.writeString(instructionFrom)
        parcel.writeInt(status)
        parcel.writeString(statusText)
        parcel.writeInt(if (complete) 1 else 0)
        parcel.writeLong(createdAt)
        parcel.writeLong(programStart)
        parcel.writeLong(programEnd)
        parcel.writeString(photo)
        parcel.writeValue(photos)
        parcel.writeValue(quantities)
        parcel.writeValue(program)
        parcel.writeValue(reportsProgram)
        parcel.writeValue(reportsProgramDays)
        parcel.writeInt(totalReportsProgram)
        parcel.writeInt(totalRequireReport)
        parcel.writeString(notes)
        parcel.writeString(shareLink)
        parcel.writeValue(contactInfo)
        parcel.writeInt(if (showLocationMap) 1 else 0)
        parcel.writeString(showButton)
        parcel.writeInt(if (showButtonInspection) 1 else 0)
        // Going through writeValue keeps a null inspectionId distinct from any number; readValue
        // then returns it as a boxed Int or null.
        parcel.writeValue(inspectionId)
        parcel.writeInt(if (allowDownloadPhoto) 1 else 0)
        parcel.writeInt(if (isCanEdit) 1 else 0)
        parcel.writeValue(editMetadata)
        parcel.writeValue(menuEditProgram)
        parcel.writeString(siteProgressUrl)
        parcel.writeString(summaryUrl)
        // The matching read casts to a non-null DraftReport, so a value must be present here when
        // parceling.
        parcel.writeValue(draftReport)
        parcel.writeInt(if (hasDraftReport) 1 else 0)
        parcel.writeInt(if (showNotification) 1 else 0)
        parcel.writeValue(notificationOption)
        parcel.writeValue(docket)
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int = 0

    // Naming the companion CREATOR gives the class the static CREATOR field Android looks up to
    // rebuild parcels of this type.
    companion object CREATOR : Parcelable.Creator<DetailInstruction> {
        override fun createFromParcel(parcel: Parcel): DetailInstruction = DetailInstruction(parcel)

        /**
         * Returns an array of the requested size filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<DetailInstruction?> = arrayOfNulls(size)
    }
}
