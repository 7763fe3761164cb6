package com.eldavel.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Menu edit inspection.
 *
 * @property route Show edit route.
 * @property response Show edit response.
 * @property responsePhoto Show edit response photo.
 * @property showDelete Show delete inspection button.
 * @property editLocation Show edit location.
 * @property changeContractor Show change contractor.
 *
 * @constructor Create [MenuEditInspection] object.
 */
@Parcelize
data class MenuEditInspection(

    @SerializedName("route")
    val route: Boolean,

    @SerializedName("response")
    val response: Boolean,

    @SerializedName("response_photo")
    val responsePhoto: Boolean,

    @SerializedName("show_delete")
    val showDelete: Boolean,

    @SerializedName("location")
    val editLocation: Boolean,

    @SerializedName("change_contractor")
    val changeContractor: Boolean

) : Parcelable {

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Equal only when all six menu flags match; the first differing flag ends the check.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is MenuEditInspection) {
            return false
        }

        if (this.route != other.route) {
            return false
        }

        if (this.response != other.response) {
            return false
        }

        if (this.responsePhoto != other.responsePhoto) {
            return false
        }

        if (this.showDelete != other.showDelete) {
            return false
        }

        if (this.editLocation != other.editLocation) {
            return false
        }

        if (this.changeContractor != other.changeContractor) {
            return false
        }

        return true

    }

    /**
     * On the JVM Boolean.hashCode is 1231 for true and 1237 for false. Flags fold in declaration
     * order with the factor 31, so two objects that swap a true and a false flag can hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = route.hashCode()
        result = 31 * result + response.hashCode()
        result = 31 * result + responsePhoto.hashCode()
        result = 31 * result + showDelete.hashCode()
        result = 31 * result + editLocation.hashCode()
        result = 31 * result + changeContractor.hashCode()
        return result
    }

}
