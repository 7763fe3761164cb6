/*
 * Holds one inspection's detail as read from JSON, with each Gson @SerializedName key mapped to a
 * property, and exposes it to shared report screens through the BaseDetailReport accessors.
 * Several of those accessors return fixed values (0, null or false) rather than data from the
 * record. Android moves the object between components by flattening it: writeToParcel writes every
 * property in a fixed order, and CREATOR hands the Parcel to the private constructor, which reads
 * the values back in exactly that order. Any property added or moved must change both sides in
 * step, or every later value is read from the wrong position.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * The private var properties are filled by Gson and by the Parcel constructor, and are otherwise
 * read only inside this class (some through accessors such as contactInfo() and
 * hasNotification()).
 */
data class DetailInspection(
    @SerializedName("inspection_id")
    private var inspectionId: Int,
    @SerializedName("date_created")
    val createdAt: Long,
    @SerializedName("route_id")
    val routeId: Int,
    @SerializedName("category_id")
    val categoryId: Int,
    @SerializedName("district_id")
    val districtId: Int,
    @SerializedName("user_id")
    private var userId: String,
    @SerializedName("status_id")
    private var status: Int,
    @SerializedName("status_name")
    private var statusName: String?,
    @SerializedName("location")
    private var location: String,
    @SerializedName("route")
    val route: String,
    @SerializedName("section")
    val section: String,
    @SerializedName("gps_lat")
    val latitude: Double,
    @SerializedName("gps_long")
    val longitude: Double,
    @SerializedName("category_name")
    val categoryName: String,
    @SerializedName("company_name")
    val company: String?,
    @SerializedName("user")
    val user: String,
    @SerializedName("photos")
    private var photos: List<RemotePhoto>,
    @SerializedName("show_button")
    private var showButton: String?,
    @SerializedName("share_link")
    val shareLink: String?,
    @SerializedName("remark")
    val remark: String?,
    @SerializedName("menu_edit")
    val menuEdit: MenuEditInspection?,
    @SerializedName("action_date")
    private var actionDate: String?,
    @SerializedName("action_date_by_epoch")
    val actionDateByEpoch: Long,
    @SerializedName("notes")
    val notes: String?,
    @SerializedName("quantity")
    val quantities: List<RemoteQuantity>,
    @SerializedName("report_id")
    val reportId: Int?,
    @SerializedName("contractor_list")
    val contractors: List<Contractor>,
    @SerializedName("contact_info")
    private var contactInfo: ContactInfo?,
    @SerializedName("show_notification")
    private var showNotification: Boolean,
    @SerializedName("allow_download_photo")
    val allowDownloadPhoto: Boolean,
    @SerializedName("notification")
    private var notificationOption: NotificationOption?,
    @SerializedName("is_can_edit")
    val isCanEdit: Boolean,
    @SerializedName("defect_webview")
    val defectWebView: String?,
    @SerializedName("response_list")
    val responseList: List<String>
) : BaseDetailReport {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailInspection> = Creator()
    }

    class Creator : Parcelable.Creator<DetailInspection> {
        override fun createFromParcel(source: Parcel): DetailInspection = DetailInspection(source)
        override fun newArray(size: Int): Array<DetailInspection?> = arrayOfNulls(size)
    }

    override fun categoryId(): Int {
        return categoryId
    }

    override fun categoryName(): String {
        return categoryName
    }

    override fun companyId(): Int {
        return 0
    }

    override fun companyName(): String? {
        return company
    }

    override fun companyContactInfo(): ContactInfo? {
        return null
    }

    override fun createdAt(): Long {
        return createdAt
    }

    override fun districtId(): Int {
        return districtId
    }

    // The district name is taken from the JSON "location" value.
    override fun districtName(): String {
        return location
    }

    override fun getInstructionAssignor(): String? = null

    override fun getUserName(): String = this.user

    override fun getRouteName(): String = route

    override fun getSectionStart(): String = section

    override fun getSectionEnd(): String? = null

    override fun contactInfo(): ContactInfo? {
        return contactInfo
    }

    override fun getDone(): Boolean = false

    // Not part of BaseDetailReport; it groups the remark, the action time in epoch form and the
    // notes into one Status for callers that show the follow-up action.
    fun actionStatus(): Status {
        return Status(
            remark,
            actionDateByEpoch,
            notes
        )
    }

    override fun getDoneStatus(): String? = null

    override fun reportType(): Int {
        return 6 // keep the report type to be 6
    }

    override fun getRemotePhoto(): List<RemotePhoto> = photos

    override fun hasNotification(): Boolean {
        return showNotification
    }

    override fun notificationOption(): NotificationOption? {
        return notificationOption
    }

    override fun remarkText(): String? {
        return null
    }

    override fun docketImage(): Docket? {
        return null
    }

    // Reads values in the same order writeToParcel wrote them. Each list starts with an element
    // count, so a count of 2 is followed by exactly two records. Each nullable object or Int
    // starts with a flag, where 0 means null and nothing more follows. Booleans are stored as
    // ints, and any non-zero value means true. The !! on strings and on the string list throws if
    // null was written where a non-null value is declared.
    private constructor(source: Parcel) : this(
        inspectionId = source.readInt(),
        createdAt = source.readLong(),
        routeId = source.readInt(),
        categoryId = source.readInt(),
        districtId = source.readInt(),
        userId = source.readString()!!,
        status = source.readInt(),
        statusName = source.readString(),
        location = source.readString()!!,
        route = source.readString()!!,
        section = source.readString()!!,
        latitude = source.readDouble(),
        longitude = source.readDouble(),
        categoryName = source.readString()!!,
        company = source.readString(),
        user = source.readString()!!,
        photos = ArrayList<RemotePhoto>().apply { repeat(source.readInt()) { add(RemotePhoto.CREATOR.createFromParcel(source)) } },
        showButton = source.readString(),
        shareLink = source.readString(),
        remark = source.readString(),
        menuEdit = if (source.readInt() == 0) null else parcelableCreator<MenuEditInspection>().createFromParcel(source),
        actionDate = source.readString(),
        actionDateByEpoch = source.readLong(),
        notes = source.readString(),
        quantities = ArrayList<RemoteQuantity>().apply { repeat(source.readInt()) { add(RemoteQuantity.CREATOR.createFromParcel(source)) } },
        reportId = if (source.readInt() == 0) null else source.readInt(),
        contractors = ArrayList<Contractor>().apply { repeat(source.readInt()) { add(Contractor.CREATOR.createFromParcel(source)) } },
        contactInfo = if (source.readInt() == 0) null else ContactInfo.CREATOR.createFromParcel(source),
        showNotification = source.readInt() != 0,
        allowDownloadPhoto = source.readInt() != 0,
        notificationOption = if (source.readInt() == 0) null else NotificationOption.CREATOR.createFromParcel(source),
        isCanEdit = source.readInt() != 0,
        defectWebView = source.readString(),
        responseList = source.createStringArrayList()!!
    )

    // The with block makes the last call, writeStringList, the result, so this returns Unit as the
    // override requires.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(inspectionId)
        writeLong(createdAt)
        writeInt(routeId)
        writeInt(categoryId)
        writeInt(districtId)
        writeString(userId)
        writeInt(status)
        writeString(statusName)
        writeString(location)
        writeString(route)
        writeString(section)
        writeDouble(latitude)
        writeDouble(longitude)
        writeString(categoryName)
        writeString(company)
        writeString(user)
        // The size goes first so the reader knows how many photo records to build before it reads
        // showButton.
        writeInt(photos.size)
        photos.forEach { it.writeToParcel(this, flags) }
        writeString(showButton)
        writeString(shareLink)
        writeString(remark)
        // A presence flag precedes the optional object, because a bare Parcelable write gives no
        // way to mark null.
        if (menuEdit == null) {
            writeInt(0)
        } else {
            writeInt(1)
            menuEdit.writeToParcel(this, flags)
        }
        writeString(actionDate)
        writeLong(actionDateByEpoch)
        writeString(notes)
        writeInt(quantities.size)
        quantities.forEach { it.writeToParcel(this, flags) }
        // For example, a reportId of 42 writes the two ints 1 and 42, while null writes only 0.
        if (reportId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(reportId)
        }
        writeInt(contractors.size)
        contractors.forEach { it.writeToParcel(this, flags) }
        if (contactInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The safe call is needed because contactInfo is a var, and Kotlin will not smart-cast
            // a mutable property after the null check.
            contactInfo?.writeToParcel(this, flags)
        }
        writeInt(if (showNotification) 1 else 0)
        writeInt(if (allowDownloadPhoto) 1 else 0)
        if (notificationOption == null) {
            writeInt(0)
        } else {
            writeInt(1)
            notificationOption?.writeToParcel(this, flags)
        }
        writeInt(if (isCanEdit) 1 else 0)
        writeString(defectWebView)
        // This pairs with createStringArrayList in the constructor and must stay the last value
        // written.
        writeStringList(responseList)
    }

    // 0 means the parcel carries no file descriptors.
    override fun describeContents() = 0

}
