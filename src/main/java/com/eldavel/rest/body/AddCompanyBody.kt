/*
 * A request body for adding a company, with Gson renaming fields to snake_case keys. The three id
 * lists default to empty lists and the supervisor defaults to null, so only companyName and
 * stateId must be supplied.
 */
package com.eldavel.rest.body

import com.google.gson.annotations.SerializedName

data class AddCompanyBody(
    @SerializedName("company_name") val companyName : String?,
    @SerializedName("category_id") val categoryIds: List<Int?> = arrayListOf(),
    @SerializedName("district_id") val districtIds: List<Int?> = arrayListOf(),
    @SerializedName("routes_id") val routesIds: List<Int?> = arrayListOf(),
    @SerializedName("state_id") val stateId: Int,
    @SerializedName("supervisor_user_id") val supervisorId: Int? = null
)
