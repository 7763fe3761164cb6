package com.eldavel.rest.body

import com.google.gson.annotations.SerializedName

/**
 * One edit of a periodic draft. status is the task type the edit belongs to (sent as the `type`
 * query too); only the fields of that task are set, the others stay null and Gson leaves them out.
 */
data class EditPeriodicBody(
    @SerializedName("type") val status: String,
    @SerializedName("periodic_id") val periodicId: Int,
    @SerializedName("work_start") var workStart: Long? = null,
    @SerializedName("work_end") var workEnd: Long? = null,
    @SerializedName("no_slk") var noSlk: String? = null,
    @SerializedName("periodic_status_id") var periodicStatusId: Int? = null,
    @SerializedName("periodic_fund_type") var periodicFundType: Int? = null,
    @SerializedName("route_id") var periodicRoadId: Int? = null,
    @SerializedName("section_start") var sectionStart: Double? = null,
    @SerializedName("section_end") var sectionEnd: Double? = null,
    @SerializedName("other_cost") var otherCost: Double? = null,
    @SerializedName("media_cost") var mediaCost: Double? = null,
    @SerializedName("rate_cost") var rateCost: Double? = null,
    @SerializedName("unit_cost") var unitCost: Double? = null,
    @SerializedName("media_unit") var mediaUnit: Double? = null,
    @SerializedName("title_work") var titleWork: String? = null,
    @SerializedName("latitude") var latitude: Double? = null,
    @SerializedName("longitude") var longitude: Double? = null,
    @SerializedName("fund_id") var fundId: Int? = null,
    @SerializedName("program_id") var programId: Int? = null,
    @SerializedName("price") var price: String? = null,
    @SerializedName("price_slk") var priceSlk: String? = null
) {
    val type: String
        get() = status
}
