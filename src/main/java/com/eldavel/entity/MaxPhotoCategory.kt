/*
 * Holds per-category photo limits read from JSON by Gson and passed between Android components as
 * a Parcelable. Equality and hashing compare all three counts together.
 */
package com.eldavel.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Max photo categories.
 *
 * @property categoryId Category ID.
 * @property maxPhoto Max photo.
 * @property totalPhoto Total photo.
 *
 * @constructor Create [MaxPhotoCategory] object.
 */
@Parcelize
data class MaxPhotoCategory(

    @SerializedName("category_id")
    val categoryId: Int,

    @SerializedName("maximum_photo_each_section")
    val maxPhoto: Int,

    @SerializedName("total_photo")
    val totalPhoto: Int

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is MaxPhotoCategory) {
            return false
        }

        if (this.categoryId != other.categoryId) {
            return false
        }

        if (this.maxPhoto != other.maxPhoto) {
            return false
        }

        if (this.totalPhoto != other.totalPhoto) {
            return false
        }

        return true

    }

    /**
     * Folds the fields in declaration order with multiplier 31. For example, categoryId 2,
     * maxPhoto 5 and totalPhoto 3 give 2*31+5=67, then 67*31+3=2080. Large values wrap around on
     * Int overflow.
     */
    override fun hashCode(): Int {
        var result = categoryId
        result = 31 * result + maxPhoto
        result = 31 * result + totalPhoto
        return result
    }

}
