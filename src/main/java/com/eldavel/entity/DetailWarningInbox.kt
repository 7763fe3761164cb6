package com.eldavel.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @class   DetailWarningInbox is a data class for containing inbox detail data,
 * its also implements [Parcelable] for allow this object to be passed through activity or fragment
 *
 * @property reportId is an inbox identifier.
 * @property checklist is a list of option of details.
 * @property notes is a note from officer.
 * @property category is a category name
 * @property categoryId is a category identifier.
 * @property photos is a list of photo that attached on the report.
 * @property isComplete is report completion status.
 * @property dateCreated is a date of the reporting are taking place.
 * @property districtName is a district name when reporting are taking place.
 * @property route is a route when reporting are taking place.
 * @property companyId is a reporting for company identifier.
 * @property companyName is a reporting for company name.
 * @property user is a name of user who report the issue.
 * @property shareLink is a post share link.
 * @property statusText is a status of report in text form.
 * @property action is an action attached to the report.
 * @property showSpecs is a specifications which will be displayed.
 * @property contactInfo is a personal contact information of report owner.
 * @property contactInfoCompany is a company contact information of report owner.
 *
 */
@Parcelize
data class DetailWarningInbox(

    @SerializedName("report_id")
    val reportId: Int,

    @SerializedName("checklist")
    val checklist: List<String>,

    @SerializedName("notes")
    val notes: String?,

    @SerializedName("category")
    val category: String,

    @SerializedName("category_id")
    val categoryId: Int,

    @SerializedName("photos")
    val photos: List<RemotePhoto>,

    @SerializedName("is_complete")
    val isComplete: Boolean,

    @SerializedName("date_created")
    val dateCreated: Long,

    @SerializedName("district_name")
    val districtName: String,

    @SerializedName("route")
    val route: String,

    @SerializedName("company_id")
    private val companyId: Int,

    @SerializedName("company_name")
    val companyName: String,

    @SerializedName("user")
    val user: String,

    @SerializedName("total_photo_tindakan")
    private val totalPhotoTindakan: Int,

    @SerializedName("share_link")
    val shareLink: String?,

    @SerializedName("delete_button")
    val deleteButton: Boolean,

    @SerializedName("show_button_complete")
    val showButtonComplete: Boolean,

    @SerializedName("show_button_feedback")
    val showButtonFeedback: Boolean,

    @SerializedName("status_text")
    val statusText: String,

    @SerializedName("required_action")
    val requiredAction: Boolean,

    @SerializedName("allow_download_photo")
    val allowDownloadPhoto: Boolean,

    @SerializedName("action")
    val action: WarningAction?,

    @SerializedName("show_specs")
    val showSpecs: String?,

    @SerializedName("contact_info")
    val contactInfo: ContactInfo?,

    @SerializedName("contact_info_company")
    val contactInfoCompany: ContactInfo?,

    @SerializedName("report_section")
    val section: String,

    @SerializedName("report_latitude")
    val latitude: Double,

    @SerializedName("report_longitude")
    val longitude: Double,

    @SerializedName("feedback_date")
    val feedbackDate: Long,

    @SerializedName("feedback")
    val feedback: String?,

    @SerializedName("feedback_history")
    val feedbackHistory: List<Feedback>,

    @SerializedName("format_type")
    val feedbackFormatType: String,

    @SerializedName("audio_file")
    val audioFile: String?

) : Parcelable
