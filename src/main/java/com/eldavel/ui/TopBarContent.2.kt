/*
 * Draws the activity's top bar from a code chosen by report type and the selected year in the UI
 * state, with a YearFilterClick handler that opens the year sheet.
 */
package com.eldavel.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.eldavel.entity.ReportStatisticFilter
import com.eldavel.presentation.ReportStatisticViewModel.ReportStatisticUiState
import kotlin.jvm.internal.Lambda

internal class TopBarContent(
    private val activity: ReportStatisticActivity,
    private val uiStateDelegate: State<ReportStatisticUiState>,
    private val filterDelegate: MutableState<ReportStatisticFilter?>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Any report type other than "grass" or "drain", including an unrecognized one, falls back
        // to "R01".
        val reportType = when (activity.reportType) {
            "grass" -> "R03"
            "drain" -> "R07"
            else -> "R01"
        }
        activity.TopBar(
            reportType,
            uiStateDelegate.value.selectedYear,
            YearFilterClick(activity, filterDelegate),
            p1,
            4096
        )
    }
}
