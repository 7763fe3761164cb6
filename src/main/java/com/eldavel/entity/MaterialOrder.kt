package com.eldavel.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Material order.
 *
 * @property mofId Material order ID.
 * @property dateApplication Date of material order application.
 * @property statusName Status name.
 * @property statusColor Status color.
 * @property companyName Company name.
 * @property orderNumber Order number.
 * @property branchName Branch name.
 * @property user User.
 * @property composeKey Compose key.
 *
 * @constructor Create material order object.
 */
@Parcelize
data class MaterialOrder(

    @SerializedName("mof_id")
    val mofId: Int,

    @SerializedName("date_application")
    val dateApplication: Long,

    @SerializedName("status_name")
    val statusName: String,

    @SerializedName("status_color")
    val statusColor: String,

    @SerializedName("company_name")
    val companyName: String?,

    @SerializedName("order_number")
    val orderNumber: String,

    @SerializedName("branch_name")
    val branchName: String?,

    @SerializedName("user")
    val user: String?,

    @SerializedName("compose_key")
    val composeKey: String

) : Parcelable {

    /**
     * Orders are equal when their mofId matches; dates, status, names and keys are not compared.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        // This also rejects null, since other?.javaClass is then null and never equals this class.
        if (javaClass != other?.javaClass) {
            return false
        }

        other as MaterialOrder

        if (mofId != other.mofId) {
            return false
        }

        return true

    }

    /**
     * Only mofId is hashed, matching equals, so the result may be negative.
     */
    override fun hashCode(): Int {
        return mofId
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

}
