/*
 * Holds a company address record whose properties Gson serializes under the snake_case keys from
 * the SerializedName annotations, such as companyId as company_id.
 */
package com.eldavel.rest.body

import com.google.gson.annotations.SerializedName

data class AddressBody (
    @SerializedName("company_id")
    private var companyId: Int,
    @SerializedName("address")
    private var address: String,
    @SerializedName("owner_name")
    private var ownerName: String,
    @SerializedName("phone")
    private var phone: String,
    @SerializedName("registration_number")
    private val registrationNumber: String,
    @SerializedName("company_name")
    private val companyName: String
)
