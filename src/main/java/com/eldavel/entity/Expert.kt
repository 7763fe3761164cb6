/*
 * Maps a user record from JSON using the Gson key names and presents it as a BaseSearchCompany
 * search item: the item id is the user id, the title joins the first and last names, and the
 * subtitle chooses a contact line.
 */
package com.eldavel.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Expert(
    @SerializedName("user_id") val userId: Int,
    @SerializedName("company_id") private val companyId: Int,
    @SerializedName("firstname") val firstName: String,
    @SerializedName("lastname") val lastName: String,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("phone_number_full") private val phoneNumberFull: String,
    @SerializedName("email") val email: String,
    @SerializedName("role_id") val roleId: Int,
    @SerializedName("position_id") private val positionId: Int,
    @SerializedName("branch_id") private val branchId: Int,
    @SerializedName("role_name") val roleName: String,
    @SerializedName("status") private val status: String,
    @SerializedName("date_created") private val dateCreated: String,
    @SerializedName("login_type") val loginType: String,
    @SerializedName("last_login") val lastLogin: Long,
    @SerializedName("company_name") val companyName: String?,
): BaseSearchCompany, Parcelable {
    override fun itemId(): Int {
        return userId
    }

    override fun companyId(): Int {
        return companyId
    }

    override fun title(): String {
        // The names are joined with one space and not trimmed, so firstName "Ana" and lastName ""
        // give "Ana ".
        return "$firstName $lastName"
    }

    override fun subtitle(): String {
        // Returns email when phoneNumber is null or empty; otherwise it returns phoneNumberFull,
        // not phoneNumber.
        if (phoneNumber.isNullOrEmpty()) return email
        return phoneNumberFull
    }
}
