/*
 * Holds one warning site's detail record as it arrives from a JSON API and lets it move between
 * Android components as a Parcelable. Gson fills the primary constructor's properties from the
 * snake_case keys named in the SerializedName annotations. The BaseDetailReport overrides expose a
 * subset of those properties to shared detail-report code: some are renamed, and others are fixed
 * to null or a constant. Parcel data carries positions but no names, so writeToParcel and the
 * private Parcel constructor must match field for field. equals, hashCode and toString each list
 * every property explicitly, so a new property has to be added in all five places.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * This is a plain class rather than a data class, so it has no copy or componentN functions, and
 * equality comes only from the overrides below. Private properties are still parceled, hashed,
 * compared and printed, but outside code can reach them only through the interface methods that
 * return them.
 */
class DetailWarningSite(
  @SerializedName("warning_id") val warningId: Int,
  @SerializedName("date_created") private val createdAt: Long,
  @SerializedName("category_id") private val categoryId: Int,
  @SerializedName("company_id") private val companyId: Int,
  @SerializedName("user_id") private val userId: String,
  @SerializedName("status_id") private val status: Int,
  @SerializedName("status_name") private val statusName: String?,
  @SerializedName("location") private val location: String,
  @SerializedName("route") val route: String,
  @SerializedName("section") val section: String,
  @SerializedName("gps_lat") val latitude: Double,
  @SerializedName("gps_long") val longitude: Double,
  @SerializedName("category_name") val categoryName: String,
  @SerializedName("notes") val notes: String?,
  @SerializedName("company_name") val company: String?,
  @SerializedName("user") val user: String,
  @SerializedName("photos") val photos: List<RemotePhoto>,
  @SerializedName("photos_response") val photosResponse: List<RemotePhoto>,
  @SerializedName("show_button") private val showButton: String?,
  @SerializedName("share_link") val shareLink: String?,
  @SerializedName("map") private val mapUrl: String?,
  @SerializedName("checklist") val checklist: List<String>,
  @SerializedName("is_complete") val complete: Boolean,
  @SerializedName("status_photos_text") val statusPhotosText: String?,
  @SerializedName("status_text") val statusText: String?,
  @SerializedName("show_message_button") val showMessageButton: Boolean,
  @SerializedName("messages") private val message: Message?,
  @SerializedName("bottom_sheet_title") private val bottomSheetTitle: String,
  @SerializedName("bottom_sheet_subtitle") private val bottomSheetSubtitle: String,
  @SerializedName("contact_info") val contactInfo: ContactInfo?,
  @SerializedName("contact_info_company") val contactInfoCompany: ContactInfo?,
  @SerializedName("show_notification") private val showNotification: Boolean,
  @SerializedName("allow_download_photo") val allowDownloadPhoto: Boolean,
  @SerializedName("notification") private val notificationOption: NotificationOption?,
  @SerializedName("is_can_edit") val isCanEdit: Boolean,
  @SerializedName("menu_edit") val menuEditWarningSite: MenuEditWarningSite,
  @SerializedName("photos_response_total") val totalPhotoResponse: Int,
  @SerializedName("contractor_list") val contractorList: List<Contractor>,
  @SerializedName("feedback") val feedback: String?,
  @SerializedName("feedback_date") val feedbackDate: Long,
  @SerializedName("route_id") val routeId: Int,
  @SerializedName("district_id") val districtId: Int,
  @SerializedName("feedback_history") val feedbackHistory: List<Feedback>,
  @SerializedName("format_type") val feedbackFormatType: String,
  @SerializedName("audio_file") val audioFile: String?,
  @SerializedName("show_ncp") val showNcp: String?
) : BaseDetailReport {

  // Reads the fields in the same order as writeToParcel writes them
  private constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readLong(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readString()!!,
    parcel.readInt(),
    parcel.readString(),
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readDouble(),
    parcel.readDouble(),
    parcel.readString()!!,
    parcel.readString(),
    parcel.readString(),
    parcel.readString()!!,
    (1..parcel.readInt()).map { RemotePhoto.CREATOR.createFromParcel(parcel) },
    (1..parcel.readInt()).map { RemotePhoto.CREATOR.createFromParcel(parcel) },
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.createStringArrayList()!!,
    parcel.readInt() != 0,
    parcel.readString(),
    parcel.readString(),
    parcel.readInt() != 0,
    parcel.takeIf { it.readInt() != 0 }?.let { Message.CREATOR.createFromParcel(it) },
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.takeIf { it.readInt() != 0 }?.let { ContactInfo.CREATOR.createFromParcel(it) },
    parcel.takeIf { it.readInt() != 0 }?.let { ContactInfo.CREATOR.createFromParcel(it) },
    parcel.readInt() != 0,
    parcel.readInt() != 0,
    parcel.takeIf { it.readInt() != 0 }?.let { NotificationOption.CREATOR.createFromParcel(it) },
    parcel.readInt() != 0,
    parcel.let { MenuEditWarningSite.CREATOR.createFromParcel(it) },
    parcel.readInt(),
    (1..parcel.readInt()).map { Contractor.CREATOR.createFromParcel(parcel) },
    parcel.readString(),
    parcel.readLong(),
    parcel.readInt(),
    parcel.readInt(),
    (1..parcel.readInt()).map { parcelableCreator<Feedback>().createFromParcel(parcel) },
    parcel.readString()!!,
    parcel.readString(),
    parcel.readString()
  )

  // Returns the private show_notification flag. It is read independently of notificationOption(),
  // which can return null even when this method returns true.
  override fun hasNotification(): Boolean {
    return showNotification
  }

  override fun notificationOption(): NotificationOption? {
    return notificationOption
  }

  // This is the only read path for the private date_created value, which is returned as parsed
  // with no unit conversion.
  override fun createdAt(): Long {
    return createdAt
  }

  // Returns the non-null user display field rather than the private userId, widened to String? to
  // match the interface.
  override fun getUserName(): String? {
    return user
  }

  override fun getRouteName(): String? {
    return route
  }

  // The record has a single section value, so it is reported as the start, and getSectionEnd()
  // answers null for every instance.
  override fun getSectionStart(): String? {
    return section
  }

  override fun getSectionEnd(): String? {
    return null
  }

  // This type carries no assignor, remark or docket data, so this method, remarkText() and
  // docketImage() each return null unconditionally.
  override fun getInstructionAssignor(): String? {
    return null
  }

  // Only the reporter's photos are returned here. photosResponse is reachable only through its
  // public property.
  override fun getRemotePhoto(): List<RemotePhoto>? {
    return photos
  }

  override fun getDone(): Boolean {
    return complete
  }

  // Pairs with getDone(). The text comes from status_text, not from the private statusName.
  override fun getDoneStatus(): String? {
    return statusText
  }

  override fun remarkText(): String? {
    return null
  }

  // Returns a fixed code that does not depend on any parsed field.
  override fun reportType(): Int {
    return 5
  }

  // Returns the constant 0. The parsed district_id is read through the districtId property
  // instead.
  override fun districtId(): Int {
    return 0
  }

  override fun categoryId(): Int {
    return categoryId
  }

  override fun categoryName(): String? {
    return categoryName
  }

  override fun docketImage(): Docket? {
    return null
  }

  // The location string is returned as the district name, with no lookup by districtId.
  override fun districtName(): String? {
    return location
  }

  override fun companyName(): String? {
    return company
  }

  override fun companyId(): Int {
    return companyId
  }

  // Both contact getters return the nested objects as parsed, and either may be null.
  override fun contactInfo(): ContactInfo? {
    return contactInfo
  }

  override fun companyContactInfo(): ContactInfo? {
    return contactInfoCompany
  }

  // The order of the writes below is the wire format. The private constructor reads the same slots
  // in the same order, so inserting, removing or reordering a write without the matching read
  // shifts every later field.
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      writeInt(warningId)
      writeLong(createdAt)
      writeInt(categoryId)
      writeInt(companyId)
      // Non-null String properties such as userId are read back with readString()!!, which throws
      // if the slot holds a null string. Nullable ones such as statusName are read without !!.
      writeString(userId)
      writeInt(status)
      writeString(statusName)
      writeString(location)
      writeString(route)
      writeString(section)
      writeDouble(latitude)
      writeDouble(longitude)
      writeString(categoryName)
      writeString(notes)
      writeString(company)
      writeString(user)
      // Lists are written as a length prefix followed by each element. For example, two photos
      // write 2 and then two RemotePhoto blocks, and the reader maps over 1..2, calling
      // createFromParcel twice. An empty list writes 0, the range 1..0 is empty, and nothing
      // further is read.
      writeInt(photos.size)
      photos.forEach { it.writeToParcel(this, flags) }
      writeInt(photosResponse.size)
      photosResponse.forEach { it.writeToParcel(this, flags) }
      writeString(showButton)
      writeString(shareLink)
      writeString(mapUrl)
      // This pairs with createStringArrayList on the read side. The reader's !! relies on
      // checklist being non-null when it is written.
      writeStringList(checklist)
      // Booleans are written as 1 or 0 and come back as readInt() != 0.
      writeInt(if (complete) 1 else 0)
      writeString(statusPhotosText)
      writeString(statusText)
      writeInt(if (showMessageButton) 1 else 0)
      // Nullable nested objects get a presence flag: 1 followed by the object's own data, or just
      // 0. The reader checks the flag with takeIf before calling the matching CREATOR. A flag
      // written out of step would make the reader consume object data as the next field.
      message?.let {
        writeInt(1)
        it.writeToParcel(this, flags)
      } ?: writeInt(0)
      writeString(bottomSheetTitle)
      writeString(bottomSheetSubtitle)
      contactInfo?.let {
        writeInt(1)
        it.writeToParcel(this, flags)
      } ?: writeInt(0)
      contactInfoCompany?.let {
        writeInt(1)
        it.writeToParcel(this, flags)
      } ?: writeInt(0)
      writeInt(if (showNotification) 1 else 0)
      writeInt(if (allowDownloadPhoto) 1 else 0)
      notificationOption?.let {
        writeInt(1)
        it.writeToParcel(this, flags)
      } ?: writeInt(0)
      writeInt(if (isCanEdit) 1 else 0)
      // menuEditWarningSite is non-null, so it is written with no presence flag, and the
      // constructor reads it unconditionally.
      menuEditWarningSite.let {
        it.writeToParcel(this, flags)
      }
      writeInt(totalPhotoResponse)
      writeInt(contractorList.size)
      contractorList.forEach { it.writeToParcel(this, flags) }
      writeString(feedback)
      writeLong(feedbackDate)
      writeInt(routeId)
      writeInt(districtId)
      // Feedback entries are written by their own writeToParcel but rebuilt with
      // parcelableCreator<Feedback>() from kotlinx.parcelize. That call obtains the creator from
      // the reified type instead of a CREATOR field reference.
      writeInt(feedbackHistory.size)
      feedbackHistory.forEach { it.writeToParcel(this, flags) }
      writeString(feedbackFormatType)
      writeString(audioFile)
      writeString(showNcp)
    }
  }

  // Returning 0 declares no special contents, such as file descriptors, for the whole object.
  override fun describeContents(): Int {
    return 0
  }

  // The output includes the private properties, such as userId and mapUrl. Nested objects and
  // lists print through their own toString.
  override fun toString(): String {
    return "DetailWarningSite(warningId=$warningId, createdAt=$createdAt, categoryId=$categoryId, companyId=$companyId, userId=$userId, status=$status, statusName=$statusName, location=$location, route=$route, section=$section, latitude=$latitude, longitude=$longitude, categoryName=$categoryName, notes=$notes, company=$company, user=$user, photos=$photos, photosResponse=$photosResponse, showButton=$showButton, shareLink=$shareLink, mapUrl=$mapUrl, checklist=$checklist, complete=$complete, statusPhotosText=$statusPhotosText, statusText=$statusText, showMessageButton=$showMessageButton, message=$message, bottomSheetTitle=$bottomSheetTitle, bottomSheetSubtitle=$bottomSheetSubtitle, contactInfo=$contactInfo, contactInfoCompany=$contactInfoCompany, showNotification=$showNotification, allowDownloadPhoto=$allowDownloadPhoto, notificationOption=$notificationOption, isCanEdit=$isCanEdit, menuEditWarningSite=$menuEditWarningSite, totalPhotoResponse=$totalPhotoResponse, contractorList=$contractorList, feedback=$feedback, feedbackDate=$feedbackDate, routeId=$routeId, districtId=$districtId, feedbackHistory=$feedbackHistory, feedbackFormatType=$feedbackFormatType, audioFile=$audioFile, showNcp=$showNcp)"
  }

  // Folds every property in declaration order using the 31-multiplier pattern, with null
  // properties contributing 0, so objects that are equal here get equal hashes. For example,
  // warningId 7 starts result at 7, and createdAt 0 (Long hash 0) gives 31*7 + 0 = 217 before
  // categoryId is added. Int overflow simply wraps.
  override fun hashCode(): Int {
    var result = warningId
    result = 31 * result + createdAt.hashCode()
    result = 31 * result + categoryId
    result = 31 * result + companyId
    result = 31 * result + userId.hashCode()
    result = 31 * result + status
    result = 31 * result + (statusName?.hashCode() ?: 0)
    result = 31 * result + location.hashCode()
    result = 31 * result + route.hashCode()
    result = 31 * result + section.hashCode()
    // Double.hashCode works from the bit pattern, which matches the compareTo-based equality
    // below: 0.0 and -0.0 hash and compare as different, and NaN equals NaN.
    result = 31 * result + latitude.hashCode()
    result = 31 * result + longitude.hashCode()
    result = 31 * result + categoryName.hashCode()
    result = 31 * result + (notes?.hashCode() ?: 0)
    result = 31 * result + (company?.hashCode() ?: 0)
    result = 31 * result + user.hashCode()
    result = 31 * result + photos.hashCode()
    result = 31 * result + photosResponse.hashCode()
    result = 31 * result + (showButton?.hashCode() ?: 0)
    result = 31 * result + (shareLink?.hashCode() ?: 0)
    result = 31 * result + (mapUrl?.hashCode() ?: 0)
    result = 31 * result + checklist.hashCode()
    // Boolean.hashCode gives 1231 for true and 1237 for false, so a flipped flag changes the hash.
    result = 31 * result + complete.hashCode()
    result = 31 * result + (statusPhotosText?.hashCode() ?: 0)
    result = 31 * result + (statusText?.hashCode() ?: 0)
    result = 31 * result + showMessageButton.hashCode()
    result = 31 * result + (message?.hashCode() ?: 0)
    result = 31 * result + bottomSheetTitle.hashCode()
    result = 31 * result + bottomSheetSubtitle.hashCode()
    result = 31 * result + (contactInfo?.hashCode() ?: 0)
    result = 31 * result + (contactInfoCompany?.hashCode() ?: 0)
    result = 31 * result + showNotification.hashCode()
    result = 31 * result + allowDownloadPhoto.hashCode()
    result = 31 * result + (notificationOption?.hashCode() ?: 0)
    result = 31 * result + isCanEdit.hashCode()
    result = 31 * result + menuEditWarningSite.hashCode()
    result = 31 * result + totalPhotoResponse
    result = 31 * result + contractorList.hashCode()
    result = 31 * result + (feedback?.hashCode() ?: 0)
    result = 31 * result + feedbackDate.hashCode()
    result = 31 * result + routeId
    result = 31 * result + districtId
    result = 31 * result + feedbackHistory.hashCode()
    result = 31 * result + feedbackFormatType.hashCode()
    result = 31 * result + (audioFile?.hashCode() ?: 0)
    result = 31 * result + (showNcp?.hashCode() ?: 0)
    return result
  }

  // Starts with an identity shortcut, then compares every property. Lists compare element by
  // element with their own equals, so RemotePhoto, Contractor and Feedback instances rebuilt from
  // a parcel match the originals only if those types define value equality.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    // Kotlin classes are final by default, so this check only accepts another DetailWarningSite.
    if (other !is DetailWarningSite) return false

    if (warningId != other.warningId) return false
    if (createdAt != other.createdAt) return false
    if (categoryId != other.categoryId) return false
    if (companyId != other.companyId) return false
    if (userId != other.userId) return false
    if (status != other.status) return false
    if (statusName != other.statusName) return false
    if (location != other.location) return false
    if (route != other.route) return false
    if (section != other.section) return false
    // compareTo is used instead of == on the Doubles, which keeps equality consistent with
    // Double.hashCode for NaN and signed zero.
    if (latitude.compareTo(other.latitude) != 0) return false
    if (longitude.compareTo(other.longitude) != 0) return false
    if (categoryName != other.categoryName) return false
    if (notes != other.notes) return false
    if (company != other.company) return false
    if (user != other.user) return false
    if (photos != other.photos) return false
    if (photosResponse != other.photosResponse) return false
    if (showButton != other.showButton) return false
    if (shareLink != other.shareLink) return false
    if (mapUrl != other.mapUrl) return false
    if (checklist != other.checklist) return false
    if (complete != other.complete) return false
    if (statusPhotosText != other.statusPhotosText) return false
    if (statusText != other.statusText) return false
    if (showMessageButton != other.showMessageButton) return false
    if (message != other.message) return false
    if (bottomSheetTitle != other.bottomSheetTitle) return false
    if (bottomSheetSubtitle != other.bottomSheetSubtitle) return false
    if (contactInfo != other.contactInfo) return false
    if (contactInfoCompany != other.contactInfoCompany) return false
    if (showNotification != other.showNotification) return false
    if (allowDownloadPhoto != other.allowDownloadPhoto) return false
    if (notificationOption != other.notificationOption) return false
    if (isCanEdit != other.isCanEdit) return false
    if (menuEditWarningSite != other.menuEditWarningSite) return false
    if (totalPhotoResponse != other.totalPhotoResponse) return false
    if (contractorList != other.contractorList) return false
    if (feedback != other.feedback) return false
    if (feedbackDate != other.feedbackDate) return false
    if (routeId != other.routeId) return false
    if (districtId != other.districtId) return false
    if (feedbackHistory != other.feedbackHistory) return false
    if (feedbackFormatType != other.feedbackFormatType) return false
    if (audioFile != other.audioFile) return false
    if (showNcp != other.showNcp) return false

    return true
  }

  // Android uses this creator to rebuild instances from a Parcel through the private constructor.
  class Creator : Parcelable.Creator<DetailWarningSite> {
    override fun createFromParcel(parcel: Parcel): DetailWarningSite {
      return DetailWarningSite(parcel)
    }

    /**
     * Returns an array of nulls of the requested size, which the caller fills.
     */
    override fun newArray(size: Int): Array<DetailWarningSite?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DetailWarningSite> = Creator()
  }
}
