/*
 * A request body for adding an expert, with Gson mapping fields to snake_case keys. Only phone is
 * required and loginType defaults to "phone". userId is a var, so it can be set after
 * construction.
 */
package com.eldavel.rest.body

import com.google.gson.annotations.SerializedName

data class AddExpertBody(
    val phone : String?,
    val email: String? = null,
    @SerializedName("company_id")val companyId: Int? = null,
    @SerializedName("role_id") val roleId: Int? = null,
    @SerializedName("user_id") var userId: Int? = null,
    @SerializedName("login_type") val loginType: String = "phone",
    @SerializedName("firstname") val firstname: String? = null,
    @SerializedName("lastname") val lastname: String? = null

    )
