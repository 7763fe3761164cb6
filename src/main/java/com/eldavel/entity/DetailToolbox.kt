/*
 * Carries the detail of one toolbox meeting as Gson decodes it: its attendees, photos, activities,
 * links and display flags. It is Parcelable so it can be passed in an Intent or Bundle.
 */
package com.eldavel.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Each property reads the JSON key named in its annotation, so showCheckIn comes from
 * show_checkin. removeButton is private, so it cannot be read from outside, yet it is still
 * parceled and compared by equals. ToolboxAttend, RemotePhoto and FormActivity must also be
 * Parcelable for Parcelize to generate this class's parcel code.
 */
@Parcelize
data class DetailToolbox(
    @SerializedName("tool_id")
    val toolId: Int,
    @SerializedName("date")
    val date: Long,
    @SerializedName("time")
    val time: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("attend_list")
    val attendList: List<ToolboxAttend>,
    @SerializedName("photos")
    val photos: List<RemotePhoto>,
    @SerializedName("activity_list")
    val activityList: List<String>,
    @SerializedName("person_in_charge")
    val personInCharge: String?,
    @SerializedName("branch_name")
    val branchName: String,
    @SerializedName("share_link")
    val shareLink: String?,
    @SerializedName("summary_url")
    val summaryUrl: String?,
    @SerializedName("show_checkin")
    val showCheckIn: Boolean,
    @SerializedName("show_close_attend")
    val showCloseAttend: Boolean,
    @SerializedName("remove_button")
    private val removeButton: Boolean,
    @SerializedName("activity_add_photo")
    val activityAddPhoto: Boolean,
    @SerializedName("activity_add")
    val activityAdd: Boolean,
    @SerializedName("form_activity")
    val formActivity: FormActivity
) : Parcelable
