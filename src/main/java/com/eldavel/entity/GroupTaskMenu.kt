/*
 * Pairs a menu's icon, title and status with its report menu for display.
 */
package com.eldavel.entity

import androidx.annotation.DrawableRes
import com.eldavel.report.BaserReportMenu

data class GroupTaskMenu(val id: Int, @DrawableRes val icon: Int,
                         val title: String, val taskStatus: String, val hasTitle: Boolean = false,
                         val baseReportMenu: BaserReportMenu) {
    /**
     * Read once, when the object is built.
     */
    val validated: Boolean = baseReportMenu.isValidated
}
