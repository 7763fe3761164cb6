/*
 * Holds one report card decoded by Gson from a JSON object and carries it between Android
 * components as a Parcel. The BaseCardReport overrides expose some of the fields under that
 * interface's names. writeToParcel and the CREATOR share one fixed field order. Booleans travel as
 * 1 or 0, each list as a count followed by its elements, and the optional message as a presence
 * flag followed by its data. A field added, removed or moved in one method must change at the same
 * position in the other.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson fills section from either the section or the section_start key, and it can leave a non-null
 * Kotlin field null when the JSON lacks its key.
 */
data class WarningInbox(
    @SerializedName("report_id") val reportId: Int,
    @SerializedName("category_id") private val categoryId: Int,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("company") val company: String,
    @SerializedName("miliseconds") private val miliseconds: Long,
    @SerializedName("status") val status: Boolean,
    @SerializedName("status_text") val statusText: String,
    @SerializedName("photo") val photo: String,
    @SerializedName("checklist") private val checklist: List<ReportAspect>,
    @SerializedName("show_button_bottom") private val showButtonBottom: String?,
    @SerializedName("show_message_button") private val showMessageButton: Boolean,
    @SerializedName("messages") private val message: Message?,
    @SerializedName("bottom_sheet_title") private val bottomSheetTitle: String,
    @SerializedName("bottom_sheet_subtitle") private val bottomSheetSubtitle: String,
    @SerializedName("share_link") private val shareLink: String?,
    @SerializedName("photos") val photos: List<ReportPhoto>,
    @SerializedName("district_name") private val districtName: String,
    @SerializedName("category_code") private val categoryCode: String?,
    @SerializedName("status_code") private val statusCode: Int,
    @SerializedName("username") private val user: String,
    @SerializedName("route") private val route: String,
    @SerializedName("section", alternate = ["section_start"]) private val section: String,
    @SerializedName("section_end") private val sectionEnd: String?,
    @SerializedName("total_response") private val totalResponse: Int
) : BaseCardReport {

    companion object {
        /**
         * Reads fields strictly in writeToParcel's order, because the parcel holds no field names.
         * Reading from the wrong position gives wrong values or an exception.
         */
        @JvmField val CREATOR: Parcelable.Creator<WarningInbox> = object : Parcelable.Creator<WarningInbox> {
            override fun createFromParcel(parcel: Parcel): WarningInbox {
                val reportId = parcel.readInt()
                val categoryId = parcel.readInt()
                // The !! turns a null string into a NullPointerException. Only showButtonBottom,
                // shareLink, categoryCode and sectionEnd are read without it, matching their
                // nullable types.
                val title = parcel.readString()!!
                val subtitle = parcel.readString()!!
                val company = parcel.readString()!!
                val miliseconds = parcel.readLong()
                // writeToParcel stores 1 for true and 0 for false. Any nonzero value reads back as
                // true.
                val status = parcel.readInt() != 0
                val statusText = parcel.readString()!!
                val photo = parcel.readString()!!
                val checklistSize = parcel.readInt()
                // The count just read sizes the list and drives the loop. For example, a count of
                // 2 reads two ReportAspect records in turn, while 0 gives an empty list and reads
                // nothing more.
                val checklist = ArrayList<ReportAspect>(checklistSize).apply {
                    repeat(checklistSize) {
                        add(ReportAspect.CREATOR.createFromParcel(parcel))
                    }
                }
                val showButtonBottom = parcel.readString()
                val showMessageButton = parcel.readInt() != 0
                // A flag of 1 means a Message record follows. A flag of 0 means nothing more is
                // consumed and message stays null.
                val message = if (parcel.readInt() != 0) Message.CREATOR.createFromParcel(parcel) else null
                val bottomSheetTitle = parcel.readString()!!
                val bottomSheetSubtitle = parcel.readString()!!
                val shareLink = parcel.readString()
                val photosSize = parcel.readInt()
                val photos = ArrayList<ReportPhoto>(photosSize).apply {
                    repeat(photosSize) {
                        add(ReportPhoto.CREATOR.createFromParcel(parcel))
                    }
                }
                val districtName = parcel.readString()!!
                val categoryCode = parcel.readString()
                val statusCode = parcel.readInt()
                val user = parcel.readString()!!
                val route = parcel.readString()!!
                val section = parcel.readString()!!
                val sectionEnd = parcel.readString()
                val totalResponse = parcel.readInt()
                // Arguments are positional, so they must follow the constructor's parameter order.
                return WarningInbox(
                    reportId, categoryId, title, subtitle, company, miliseconds, status,
                    statusText, photo, checklist, showButtonBottom, showMessageButton, message,
                    bottomSheetTitle, bottomSheetSubtitle, shareLink, photos, districtName,
                    categoryCode, statusCode, user, route, section, sectionEnd, totalResponse
                )
            }

            override fun newArray(size: Int): Array<WarningInbox?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun categoryCode(): String? {
        return this.categoryCode
    }

    override fun companyName(): String {
        return this.company
    }

    // Returns the miliseconds value unchanged under the interface's createdAt name.
    override fun createdAt(): Long {
        return this.miliseconds
    }

    override fun districtName(): String {
        return this.districtName
    }

    override fun photos(): List<ReportPhoto> {
        return this.photos
    }

    override fun route(): String {
        return this.route
    }

    override fun section(): String {
        return this.section
    }

    override fun statusCode(): Int {
        return this.statusCode
    }

    override fun statusText(): String {
        return this.statusText
    }

    override fun userName(): String {
        return this.user
    }

    // Always null for this type.
    override fun warningType(): String? = null
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.reportId)
        out.writeInt(this.categoryId)
        out.writeString(this.title)
        out.writeString(this.subtitle)
        out.writeString(this.company)
        out.writeLong(this.miliseconds)
        out.writeInt(if (this.status) 1 else 0)
        out.writeString(this.statusText)
        out.writeString(this.photo)
        out.writeInt(this.checklist.size)
        // Elements are written without a type tag, so the reader rebuilds each one as a
        // ReportAspect.
        this.checklist.forEach { it.writeToParcel(out, flags) }
        out.writeString(this.showButtonBottom)
        out.writeInt(if (this.showMessageButton) 1 else 0)
        // The 1/0 flag written first tells createFromParcel whether a Message record follows.
        val message = this.message
        if (message == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            message.writeToParcel(out, flags)
        }
        out.writeString(this.bottomSheetTitle)
        out.writeString(this.bottomSheetSubtitle)
        // writeString accepts null here, and readString gives it back as null.
        out.writeString(this.shareLink)
        out.writeInt(this.photos.size)
        this.photos.forEach { it.writeToParcel(out, flags) }
        out.writeString(this.districtName)
        out.writeString(this.categoryCode)
        out.writeInt(this.statusCode)
        out.writeString(this.user)
        out.writeString(this.route)
        out.writeString(this.section)
        out.writeString(this.sectionEnd)
        out.writeInt(this.totalResponse)
    }
}
