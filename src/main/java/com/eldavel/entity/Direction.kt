package com.eldavel.entity

import kotlinx.parcelize.Parcelize

/**
 * @class   Direction is a data class for containing direction data,
 * its also implements [android.os.Parcelable] for allow this object to be passed through activity or fragment
 *
 * @property code is a direction code identifier.
 * @property name is a direction name.
 *
 */
@Parcelize
data class Direction(
    val code : Int,
    val name : String
    ) : BaseBottomSheetData {

    /**
     * Satisfies BaseBottomSheetData by using name as the title and code as the id.
     */
    override fun getTitle(): String = name

    override fun getId(): Int = code

    companion object
}
