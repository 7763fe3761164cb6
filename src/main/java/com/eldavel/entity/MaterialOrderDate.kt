package com.eldavel.entity

import kotlinx.parcelize.Parcelize

/**
 * Material order date.
 *
 * @property dateId Date ID.
 * @property title Date title will be displayed on first line.
 * @property subtitle Date subtitle will be displayed on second line.
 *
 * @constructor Create [MaterialOrderDate] object.
 */
@Parcelize
data class MaterialOrderDate(
    val dateId: Long,
    val title: String,
    val subtitle: String
) : BaseTwoLineBottomSheetData {

    /**
     * The bottom sheet shows title on the first line and subtitle on the second.
     */
    override fun firstLine(): String = title

    override fun secondLine(): String = subtitle

    override fun describeContents(): Int = 0

    /**
     * Two dates are equal only when dateId, title and subtitle all match.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is MaterialOrderDate) {
            return false
        }

        if (this.dateId != other.dateId) {
            return false
        }

        if (this.title != other.title) {
            return false
        }

        if (this.subtitle != other.subtitle) {
            return false
        }

        return true

    }

    override fun hashCode(): Int {
        // Long.hashCode folds the upper and lower 32 bits of dateId into one Int.
        var result = dateId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        return result
    }

}
