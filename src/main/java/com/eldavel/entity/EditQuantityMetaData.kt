/*
 * Carries a report id and Category together with editable type, direction, length and quantity
 * rows, as a Parcelable that also implements Editable.
 */
package com.eldavel.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditQuantityMetaData(
    val reportId: Int,
    val category: Category,
    var typeId: Int = 0,
    var direction: Int = 0,
    var totalLength: Int = 0,
    val quantityDetail: MutableList<R02QuantityItem> = mutableListOf(),
) : Parcelable,
    Editable {

    override fun toString(): String {
        return "EditQuantityMetaData(reportId=$reportId, category=$category, typeId=$typeId, direction=$direction, totalLength=$totalLength, quantityDetail=$quantityDetail)"
    }
}
