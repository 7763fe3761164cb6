/*
 * Holds seven Boolean permissions, parsed by Gson from the JSON keys shown, that control which
 * parts of a report can be edited. As a Parcelable it can be passed between Android components,
 * and its equals and hashCode both use all seven flags.
 */
package com.eldavel.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Menu edit report.
 *
 * @property route Edit route.
 * @property info Edit info.
 * @property quantity Edit quantity.
 * @property photo Edit photo.
 * @property docket Edit docket.
 * @property tools Edit tools.
 * @property supervisor Edit supervisor.
 *
 * @constructor Create [MenuEditReport] object.
 */
@Parcelize
data class MenuEditReport(

    @SerializedName("route")
    val route: Boolean,

    @SerializedName("info")
    val info: Boolean,

    @SerializedName("quantity")
    val quantity: Boolean,

    @SerializedName("photo")
    val photo: Boolean,

    @SerializedName("docket")
    val docket: Boolean,

    @SerializedName("tools")
    val tools: Boolean,

    @SerializedName("supervisor")
    val supervisor: Boolean

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The same instance returns true at once, and null or any other type returns false. Otherwise
     * the seven flags are compared one by one, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is MenuEditReport) {
            return false
        }

        if (this.route != other.route) {
            return false
        }

        if (this.info != other.info) {
            return false
        }

        if (this.quantity != other.quantity) {
            return false
        }

        if (this.photo != other.photo) {
            return false
        }

        if (this.docket != other.docket) {
            return false
        }

        if (this.tools != other.tools) {
            return false
        }

        if (this.supervisor != other.supervisor) {
            return false
        }

        return true

    }

    /**
     * Chains the seven flag hashes with multiplier 31. For example, route true starts at 1231, and
     * info false then gives 31*1231+1237=39398, continuing through supervisor.
     */
    override fun hashCode(): Int {
        var result = route.hashCode()
        result = 31 * result + info.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + photo.hashCode()
        result = 31 * result + docket.hashCode()
        result = 31 * result + tools.hashCode()
        result = 31 * result + supervisor.hashCode()
        return result
    }

}
