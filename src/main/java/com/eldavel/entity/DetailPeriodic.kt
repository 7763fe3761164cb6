/*
 * Holds the detail record of one periodic work item as Gson decodes it from a JSON payload. Each
 * property is bound to its JSON key through @SerializedName. The class is Parcelable, so the whole
 * object can be put into an Intent or Bundle and rebuilt on the other side.
 */
package com.eldavel.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads every constructor property in declaration order, the three private
 * ones included, and PeriodicPhoto must itself be Parcelable for this to compile. A property can
 * be renamed without changing the JSON it reads as long as its annotation is kept; for example,
 * the key title fills workTitle. The private properties have no getters outside the class, but
 * they still count in equals, hashCode, copy and toString.
 */
@Parcelize
data class DetailPeriodic(
    @SerializedName("periodic_id")
    private val periodicId: Int,
    @SerializedName("no_slk")
    val noSlk: String,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("category_name")
    val categoryName: String,
    @SerializedName("work_status")
    val workStatus: String?,
    @SerializedName("fund_program")
    val fundProgram: String?,
    @SerializedName("title")
    val workTitle: String?,
    @SerializedName("route")
    val route: String?,
    @SerializedName("district")
    val district: String?,
    @SerializedName("section")
    val section: String?,
    @SerializedName("price")
    val price: Float?,
    @SerializedName("price_slk")
    val priceSlk: Float?,
    @SerializedName("photos")
    val photos: List<PeriodicPhoto>,
    @SerializedName("contractors")
    val contractors: List<String>,
    @SerializedName("work_method")
    val workMethod: List<String>,
    @SerializedName("work_start_end")
    val workStartEnd: String?,
    @SerializedName("work_start")
    val workStart: Long,
    @SerializedName("work_end")
    val workEnd: Long,
    @SerializedName("share_link")
    val shareLink: String?,
    @SerializedName("show_button_history")
    val showButtonHistory: Boolean,
    @SerializedName("show_button_update")
    val showButtonUpdate: Boolean,
    @SerializedName("show_collection")
    private val showCollection: Boolean,
    @SerializedName("collection_status")
    private val collectionStatus: Boolean,
    @SerializedName("progress")
    val progress: Int
) : Parcelable
