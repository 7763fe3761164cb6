/*
 * Holds one report's detail as Gson reads it from JSON, with each constructor property bound to a
 * JSON key through @SerializedName. It serves that data to shared screens through BaseDetailReport
 * and can be passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel form one contract: every value is read back in exactly the order it was
 * written. Lists go out as a size followed by their elements, and nullable nested objects go out
 * behind a 0/1 presence marker. equals and hashCode cover the private properties as well as the
 * public ones.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Properties marked private are reached from outside only through the interface overrides below:
 * complete, statusText, instructionFrom and showNotification back getDone, getDoneStatus,
 * getInstructionAssignor and hasNotification. The other private ones appear only in the parcel,
 * equality, hash and toString code. The list properties are MutableList and are handed out by
 * reference, so a caller that changes one changes this report and its hashCode.
 */
class DetailReport(
    @SerializedName("report_id") val reportId: Int,
    @SerializedName("category_id") val categoryId: Int,
    @SerializedName("report_section") val section: String,
    @SerializedName("report_latitude") val latitude: Double,
    @SerializedName("report_longitude") val longitude: Double,
    @SerializedName("category_name") val categoryName: String,
    @SerializedName("state_name") val stateName: String,
    @SerializedName("route_name") val route: String,
    @SerializedName("company_name") val company: String,
    @SerializedName("company_id") val companyId: Int,
    @SerializedName("user") val user: String,
    @SerializedName("district_id") val districtId: Int,
    @SerializedName("district_name") val districtName: String,
    @SerializedName("district_hq") private val districtHq: String,
    @SerializedName("tools") val tools: MutableList<String>,
    @SerializedName("tools_list") val toolsList: MutableList<Tools>,
    @SerializedName("date_created") val createdAt: Long,
    @SerializedName("date_upload") val uploadDate: Long,
    @SerializedName("worker") val worker: Int,
    @SerializedName("photos") val photos: MutableList<RemotePhoto>,
    @SerializedName("quantity") val quantities: MutableList<RemoteQuantity>,
    @SerializedName("weather") val weather: Int,
    @SerializedName("share_link") val shareLink: String,
    @SerializedName("notes") val notes: String?,
    @SerializedName("docket") val docket: Docket?,
    @SerializedName("has_warning") private val hasWarning: Boolean,
    @SerializedName("show_button_warning") private val showButtonWarning: Boolean,
    @SerializedName("total_warning") private val totalWarning: Int,
    @SerializedName("show_button") val showButton: String?,
    @SerializedName("rating") val rating: Rate?,
    @SerializedName("help_list") private val helpList: MutableList<HelpItem>,
    @SerializedName("is_can_edit") val isCanEdit: Boolean,
    @SerializedName("menu_edit") val menuEditReport: MenuEditReport,
    @SerializedName("route_id") val routeId: Int,
    @SerializedName("show_delete") val showDeleteButton: Boolean,
    @SerializedName("related_report") val moreReport: MutableList<RelatedReport>,
    @SerializedName("checklist_report") val checklistReport: MutableList<ReportAspect>,
    @SerializedName("list_of_motivation_word") val motivationWord: MutableList<MotivationWord>,
    @SerializedName("complete") private val complete: Boolean,
    @SerializedName("status_text") private val statusText: String?,
    @SerializedName("instruction_from") private val instructionFrom: String?,
    @SerializedName("show_strip_map") val showStripMap: String?,
    @SerializedName("summary_url") val summaryUrl: String?,
    @SerializedName("show_notification") private val showNotification: Boolean,
    @SerializedName("allow_download_photo") val allowDownloadPhoto: Boolean,
    @SerializedName("category_code") private val categoryCode: String,
    @SerializedName("notification") val notificationOption: NotificationOption?,
    @SerializedName("contact_info") val contactInfo: ContactInfo?,
    @SerializedName("card_company") val companyCard: CompanyCard?,
    @SerializedName("allow_delete_quantity") val allowDeleteQuantity: Boolean,
    @SerializedName("show_history_quantity") val showHistoryButton: Boolean,
    @SerializedName("supervisor_list") val supervisorList: MutableList<CommonIdNameItem>

) : BaseDetailReport, Parcelable {

    // Returns a fixed type code of 0 for this BaseDetailReport implementation, whatever its
    // contents.
    override fun reportType() = 0

    // Returns the report_section value, which is the only section text this type stores.
    override fun getSectionStart() = section

    // This type stores no end section, so callers always get null here.
    override fun getSectionEnd(): String? = null

    // No remark text is kept on this type, so the result is always null.
    override fun remarkText(): String? = null

    override fun getRouteName() = route

    override fun categoryId(): Int {
        return categoryId
    }

    override fun categoryName(): String {
        return categoryName
    }

    override fun companyId(): Int {
        return companyId
    }

    override fun companyName(): String {
        return company
    }

    override fun contactInfo(): ContactInfo? {
        return contactInfo
    }

    override fun createdAt(): Long {
        return createdAt
    }

    override fun districtId(): Int {
        return districtId
    }

    override fun districtName(): String {
        return districtName
    }

    override fun docketImage(): Docket? {
        return docket
    }

    override fun notificationOption(): NotificationOption? {
        return notificationOption
    }

    // Returns null rather than the stored contactInfo, which is exposed separately through
    // contactInfo().
    override fun companyContactInfo(): ContactInfo? {
        return null
    }

    override fun getDone(): Boolean {
        return complete
    }

    override fun getDoneStatus(): String? {
        return statusText
    }

    override fun getInstructionAssignor(): String? {
        return instructionFrom
    }

    // Returns the stored list itself, not a copy, so adding to or removing from it alters this
    // report.
    override fun getRemotePhoto() = photos

    override fun hasNotification() = showNotification

    override fun getUserName(): String {
        return user
    }

    // Writes every constructor property in constructor order, which createFromParcel must mirror
    // exactly. Inserting, removing or reordering a write without doing the same in the reader
    // shifts every later read and produces wrong values or a read failure.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reportId)
        parcel.writeInt(categoryId)
        parcel.writeString(section)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(categoryName)
        parcel.writeString(stateName)
        parcel.writeString(route)
        parcel.writeString(company)
        parcel.writeInt(companyId)
        parcel.writeString(user)
        parcel.writeInt(districtId)
        parcel.writeString(districtName)
        parcel.writeString(districtHq)
        // writeStringList pairs with createStringArrayList in the reader, which rebuilds the list
        // of strings in the same order.
        parcel.writeStringList(tools)
        // Size prefix for the nested list. For example, three Tools entries write 3 followed by
        // three records, and the reader's repeat(parcel.readInt()) then loops three times to
        // rebuild them.
        parcel.writeInt(toolsList.size)
        toolsList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeLong(createdAt)
        parcel.writeLong(uploadDate)
        parcel.writeInt(worker)
        // Same size-then-elements layout as toolsList; an empty list writes just 0 and the reader
        // adds nothing.
        parcel.writeInt(photos.size)
        photos.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(quantities.size)
        quantities.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(weather)
        parcel.writeString(shareLink)
        parcel.writeString(notes)
        // Presence marker for a nullable object: 0 means null and nothing follows, 1 means a
        // Docket record follows. Because docket is a val, the null check lets the else branch call
        // it directly.
        if (docket == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            docket.writeToParcel(parcel, flags)
        }
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader turns them back
        // with != 0.
        parcel.writeInt(if (hasWarning) 1 else 0)
        parcel.writeInt(if (showButtonWarning) 1 else 0)
        parcel.writeInt(totalWarning)
        parcel.writeString(showButton)
        // Same 0/1 marker pattern as docket, here for the optional rating.
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rating.writeToParcel(parcel, flags)
        }
        parcel.writeInt(helpList.size)
        helpList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isCanEdit) 1 else 0)
        // menuEditReport is non-null, so it is written with no presence marker, and the reader
        // decodes it directly at this position.
        menuEditReport.writeToParcel(parcel, flags)
        parcel.writeInt(routeId)
        parcel.writeInt(if (showDeleteButton) 1 else 0)
        parcel.writeInt(moreReport.size)
        moreReport.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(checklistReport.size)
        checklistReport.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(motivationWord.size)
        motivationWord.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (complete) 1 else 0)
        parcel.writeString(statusText)
        parcel.writeString(instructionFrom)
        parcel.writeString(showStripMap)
        parcel.writeString(summaryUrl)
        parcel.writeInt(if (showNotification) 1 else 0)
        parcel.writeInt(if (allowDownloadPhoto) 1 else 0)
        // categoryCode is non-null and is read back with !!, so this position always carries a
        // string.
        parcel.writeString(categoryCode)
        // The reader checks these three markers with != 0 instead of == 0, which means the same
        // thing: 1 is followed by the object and 0 yields null.
        if (notificationOption == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notificationOption.writeToParcel(parcel, flags)
        }
        if (contactInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contactInfo.writeToParcel(parcel, flags)
        }
        if (companyCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            companyCard.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (allowDeleteQuantity) 1 else 0)
        parcel.writeInt(if (showHistoryButton) 1 else 0)
        // The last value in the parcel; anything added after it must also be read after
        // supervisorList in createFromParcel.
        parcel.writeInt(supervisorList.size)
        supervisorList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    // Returns 0 because no file descriptors are flagged as part of this object's parcel contents.
    override fun describeContents(): Int {
        return 0
    }

    // Compares every property, private ones included, so two reports are equal only when all their
    // data matches, not just reportId.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailReport) return false

        if (reportId != other.reportId) return false
        if (categoryId != other.categoryId) return false
        if (section != other.section) return false
        // Doubles are compared with compareTo instead of !=, so NaN equals NaN while 0.0 and -0.0
        // differ. This matches Double.hashCode, so equal objects still hash the same.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (categoryName != other.categoryName) return false
        if (stateName != other.stateName) return false
        if (route != other.route) return false
        if (company != other.company) return false
        if (companyId != other.companyId) return false
        if (user != other.user) return false
        if (districtId != other.districtId) return false
        if (districtName != other.districtName) return false
        if (districtHq != other.districtHq) return false
        // List equality is element by element and depends on order, so the same tools in a
        // different order make the reports unequal.
        if (tools != other.tools) return false
        if (toolsList != other.toolsList) return false
        if (createdAt != other.createdAt) return false
        if (uploadDate != other.uploadDate) return false
        if (worker != other.worker) return false
        if (photos != other.photos) return false
        if (quantities != other.quantities) return false
        if (weather != other.weather) return false
        if (shareLink != other.shareLink) return false
        if (notes != other.notes) return false
        // Nullable objects compare with ==, which is null-safe: two nulls are equal, and null
        // against non-null is not.
        if (docket != other.docket) return false
        if (hasWarning != other.hasWarning) return false
        if (showButtonWarning != other.showButtonWarning) return false
        if (totalWarning != other.totalWarning) return false
        if (showButton != other.showButton) return false
        if (rating != other.rating) return false
        if (helpList != other.helpList) return false
        if (isCanEdit != other.isCanEdit) return false
        if (menuEditReport != other.menuEditReport) return false
        if (routeId != other.routeId) return false
        if (showDeleteButton != other.showDeleteButton) return false
        if (moreReport != other.moreReport) return false
        if (checklistReport != other.checklistReport) return false
        if (motivationWord != other.motivationWord) return false
        if (complete != other.complete) return false
        if (statusText != other.statusText) return false
        if (instructionFrom != other.instructionFrom) return false
        if (showStripMap != other.showStripMap) return false
        if (summaryUrl != other.summaryUrl) return false
        if (showNotification != other.showNotification) return false
        if (allowDownloadPhoto != other.allowDownloadPhoto) return false
        if (categoryCode != other.categoryCode) return false
        if (notificationOption != other.notificationOption) return false
        if (contactInfo != other.contactInfo) return false
        if (companyCard != other.companyCard) return false
        if (allowDeleteQuantity != other.allowDeleteQuantity) return false
        if (showHistoryButton != other.showHistoryButton) return false
        if (supervisorList != other.supervisorList) return false

        return true
    }

    // Builds the hash by the usual multiply-by-31 chain over the same properties equals uses,
    // keeping the two consistent. For example, reportId 5 and categoryId 2 give 31 * 5 + 2 = 157
    // after the first step; the Int arithmetic wraps on overflow without error.
    override fun hashCode(): Int {
        var result = reportId
        result = 31 * result + categoryId
        result = 31 * result + section.hashCode()
        // Uses Double.hashCode, which agrees with the compareTo check in equals.
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + stateName.hashCode()
        result = 31 * result + route.hashCode()
        result = 31 * result + company.hashCode()
        result = 31 * result + companyId
        result = 31 * result + user.hashCode()
        result = 31 * result + districtId
        result = 31 * result + districtName.hashCode()
        result = 31 * result + districtHq.hashCode()
        result = 31 * result + tools.hashCode()
        result = 31 * result + toolsList.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + uploadDate.hashCode()
        result = 31 * result + worker
        result = 31 * result + photos.hashCode()
        result = 31 * result + quantities.hashCode()
        result = 31 * result + weather
        result = 31 * result + shareLink.hashCode()
        // Null nullable properties add 0 to the hash, so a null notes value still shifts the
        // result through the next multiplication.
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (docket?.hashCode() ?: 0)
        // A Boolean contributes its own hashCode rather than 1 or 0, but because the same rule
        // applies to every instance, equal objects still match.
        result = 31 * result + hasWarning.hashCode()
        result = 31 * result + showButtonWarning.hashCode()
        result = 31 * result + totalWarning
        result = 31 * result + (showButton?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + helpList.hashCode()
        result = 31 * result + isCanEdit.hashCode()
        result = 31 * result + menuEditReport.hashCode()
        result = 31 * result + routeId
        result = 31 * result + showDeleteButton.hashCode()
        result = 31 * result + moreReport.hashCode()
        result = 31 * result + checklistReport.hashCode()
        result = 31 * result + motivationWord.hashCode()
        result = 31 * result + complete.hashCode()
        result = 31 * result + (statusText?.hashCode() ?: 0)
        result = 31 * result + (instructionFrom?.hashCode() ?: 0)
        result = 31 * result + (showStripMap?.hashCode() ?: 0)
        result = 31 * result + (summaryUrl?.hashCode() ?: 0)
        result = 31 * result + showNotification.hashCode()
        result = 31 * result + allowDownloadPhoto.hashCode()
        result = 31 * result + categoryCode.hashCode()
        result = 31 * result + (notificationOption?.hashCode() ?: 0)
        result = 31 * result + (contactInfo?.hashCode() ?: 0)
        result = 31 * result + (companyCard?.hashCode() ?: 0)
        result = 31 * result + allowDeleteQuantity.hashCode()
        result = 31 * result + showHistoryButton.hashCode()
        result = 31 * result + supervisorList.hashCode()
        return result
    }

    // Prints every property, private ones included, along with each nested list's own toString
    // output.
    override fun toString(): String {
        return "DetailReport(reportId=$reportId, categoryId=$categoryId, section=$section, latitude=$latitude, longitude=$longitude, categoryName=$categoryName, stateName=$stateName, route=$route, company=$company, companyId=$companyId, user=$user, districtId=$districtId, districtName=$districtName, districtHq=$districtHq, tools=$tools, toolsList=$toolsList, createdAt=$createdAt, uploadDate=$uploadDate, worker=$worker, photos=$photos, quantities=$quantities, weather=$weather, shareLink=$shareLink, notes=$notes, docket=$docket, hasWarning=$hasWarning, showButtonWarning=$showButtonWarning, totalWarning=$totalWarning, showButton=$showButton, rating=$rating, helpList=$helpList, isCanEdit=$isCanEdit, menuEditReport=$menuEditReport, routeId=$routeId, showDeleteButton=$showDeleteButton, moreReport=$moreReport, checklistReport=$checklistReport, motivationWord=$motivationWord, complete=$complete, statusText=$statusText, instructionFrom=$instructionFrom, showStripMap=$showStripMap, summaryUrl=$summaryUrl, showNotification=$showNotification, allowDownloadPhoto=$allowDownloadPhoto, categoryCode=$categoryCode, notificationOption=$notificationOption, contactInfo=$contactInfo, companyCard=$companyCard, allowDeleteQuantity=$allowDeleteQuantity, showHistoryButton=$showHistoryButton, supervisorList=$supervisorList)"
    }

    // Rebuilds a DetailReport from a parcel written by writeToParcel, passing values positionally
    // into the constructor in the order they were written.
    class Creator : Parcelable.Creator<DetailReport> {
        // Reads the fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): DetailReport {
            // The arguments are positional and must follow both the constructor order and the
            // write order. A swap between two properties of the same type, such as two Ints, would
            // compile yet silently assign the wrong values.
            return DetailReport(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                mutableListOf<Tools>().apply {
                    // Reads the size written before the list, then decodes exactly that many Tools
                    // records, leaving the parcel positioned at the next property.
                    repeat(parcel.readInt()) {
                        add(Tools.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                mutableListOf<RemotePhoto>().apply {
                    // Same count-then-records read as toolsList; the RemotePhoto records are
                    // consumed in the order they were written.
                    repeat(parcel.readInt()) {
                        add(RemotePhoto.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<RemoteQuantity>().apply {
                    repeat(parcel.readInt()) {
                        add(RemoteQuantity.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else Docket.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Rate.CREATOR.createFromParcel(parcel),
                mutableListOf<HelpItem>().apply {
                    repeat(parcel.readInt()) {
                        add(HelpItem.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcelableCreator<MenuEditReport>().createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt() != 0,
                mutableListOf<RelatedReport>().apply {
                    repeat(parcel.readInt()) {
                        add(RelatedReport.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<ReportAspect>().apply {
                    repeat(parcel.readInt()) {
                        add(ReportAspect.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<MotivationWord>().apply {
                    repeat(parcel.readInt()) {
                        add(MotivationWord.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() != 0) NotificationOption.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) ContactInfo.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) CompanyCard.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                mutableListOf<CommonIdNameItem>().apply {
                    // Last read in the sequence, matching supervisorList as the final value in
                    // writeToParcel.
                    repeat(parcel.readInt()) {
                        add(CommonIdNameItem.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        /**
         * Supplies a null-filled array of the requested size for Parcel code that reads arrays of
         * DetailReport.
         */
        override fun newArray(size: Int): Array<DetailReport?> {
            return arrayOfNulls(size)
        }
    }

    // Android looks up a static field named CREATOR to rebuild Parcelable objects.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailReport> = Creator()
    }
}
