/*
 * Holds the request body for editing a company. The three id lists default to empty and are sent
 * under singular JSON keys such as category_id, while the registration number defaults to null.
 */
package com.eldavel.rest.body

import com.google.gson.annotations.SerializedName

data class EditCompanyBody(
    @SerializedName("company_id")
    var companyId: Int,
    @SerializedName("company_name")
    var companyName: String?,
    @SerializedName("category_id")
    var categoryIds: List<Int> = arrayListOf(),
    @SerializedName("district_id")
    var districtIds: List<Int> = arrayListOf(),
    @SerializedName("routes_id")
    var routesIds: List<Int> = arrayListOf(),
    @SerializedName("registration_number")
    var registrationNumber: String? = null,
    @SerializedName("state_id")
    var stateId: Int
)
