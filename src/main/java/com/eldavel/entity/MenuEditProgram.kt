/*
 * Carries five server-sent flags, read by Gson from the JSON keys shown, that say which edit
 * options for a program are enabled. The object is Parcelable so it can travel in a Bundle, and
 * its equality and hashing cover every flag.
 */
package com.eldavel.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Menu edit program.
 *
 * @property route Edit route.
 * @property info Edit info.
 * @property quantity Edit quantity.
 * @property showDelete Show delete program button.
 * @property remark Show remark.
 *
 * @constructor Create [MenuEditProgram] object.
 */
@Parcelize
data class MenuEditProgram(

    @SerializedName("route")
    val route: Boolean,

    @SerializedName("info")
    val info: Boolean,

    @SerializedName("quantity")
    val quantity: Boolean,

    @SerializedName("show_delete")
    val showDelete: Boolean,

    @SerializedName("remark")
    val remark: Boolean

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Two instances are equal only when all five flags match. The flags are checked in declaration
     * order, and the first difference returns false.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is MenuEditProgram) {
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

        if (this.showDelete != other.showDelete) {
            return false
        }

        if (this.remark != other.remark) {
            return false
        }

        return true

    }

    /**
     * Each Boolean hashes to 1231 for true and 1237 for false, and the hashes are combined as
     * result = 31 * result + next. Swapping which flags are set can therefore change the hash.
     */
    override fun hashCode(): Int {
        var result = route.hashCode()
        result = 31 * result + info.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + showDelete.hashCode()
        result = 31 * result + remark.hashCode()
        return result
    }

}
