package com.eldavel.entity

/**
 * One row of a multiple-selection list.
 */
interface BaseMultiSelectionItem {
    val id: Int
    val title: String
    val uniqueId: Int
    val checked: Boolean

    fun setSelectedItem(isChecked: Boolean)
}
