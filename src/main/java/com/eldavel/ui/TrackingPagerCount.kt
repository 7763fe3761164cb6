/*
 * Supplies the pager's page count as the number of button modes.
 */
package com.eldavel.ui

internal class TrackingPagerCount(private val buttons: List<InspectionReportActivity.ButtonMode>) : kotlin.Function0<kotlin.Int> {
    override fun invoke(): Int {
        return buttons.size
    }
}
