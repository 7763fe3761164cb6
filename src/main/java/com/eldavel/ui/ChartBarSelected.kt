/*
 * Handles a tap on a chart bar, given as a bar id: it finds that bar in the current UI state, logs
 * it, and may move the selection to it.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.eldavel.presentation.ReportStatisticViewModel.ReportStatisticUiState
import kotlin.jvm.internal.Lambda
import logging.Logger

internal class ChartBarSelected(
    private val uiStateDelegate: State<ReportStatisticUiState>,
    private val activity: ReportStatisticActivity,
    private val chipSelectedDelegate: MutableState<WarningStatisticActivity.ChipFilterType>
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // find returns the first bar with this id, and an id that matches no bar makes the whole
        // tap do nothing.
        uiStateDelegate.value.bars.find { it.barId == p1 }?.let {
            Logger.d(
                "<-- 200 Selected bar id: ${it.barId} month : ${it.month} " +
                        "year : ${it.year} selected : ${it.selected}"
            )
            val selectedBar = uiStateDelegate.value.selectedBar
            // Nothing changes while no bar is selected or when the tapped bar is already the
            // selected one; otherwise the chip filter is set to DISTRICT before the view model
            // receives the new bar.
            if (selectedBar != null && selectedBar.barId != it.barId) {
                chipSelectedDelegate.value = WarningStatisticActivity.ChipFilterType.DISTRICT
                activity.viewModel.setSelectedBar(it)
            }
        }
    }
}
