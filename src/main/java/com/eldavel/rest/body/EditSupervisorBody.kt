/*
 * Holds a company id and an optional supervisor id, which Gson writes as company_id and
 * supervisor_user_id.
 */
package com.eldavel.rest.body

import com.google.gson.annotations.SerializedName

data class EditSupervisorBody(
    @SerializedName("company_id")
    private var companyId: Int,
    @SerializedName("supervisor_user_id")
    private var supervisorId: Int?
)
