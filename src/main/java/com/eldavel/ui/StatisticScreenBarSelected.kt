/*
 * Handles taps on chart bars as an (Int) -> Unit by finding the tapped bar in the current UI
 * state. When it differs from the bar already selected, it resets the chip filter to DISTRICT and
 * hands the bar to the activity's view model.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.eldavel.presentation.WarningStatisticViewModel.WarningStatisticUiState
import com.eldavel.ui.WarningStatisticActivity.ChipFilterType
import logging.AppLogger

class StatisticScreenBarSelected(
    private val uiState: State<WarningStatisticUiState>,
    private val activity: WarningStatisticActivity,
    private val chipSelected: MutableState<ChipFilterType?>
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        // An id with no matching bar returns silently, and duplicate ids resolve to the first
        // match.
        val bar = uiState.value.bars.firstOrNull{it.barId == id}?:return
        AppLogger.log("<-- 200 Selected bar id: ${bar.barId} month : ${bar.month} year : ${bar.year} selected : ${bar.selected}")
        val selectedBar = uiState.value.selectedBar
        // Nothing changes when no bar is selected yet or the same bar is tapped again; tapping bar
        // 3 while bar 3 is selected only logs.
        if(selectedBar != null && selectedBar.barId != bar.barId){
            chipSelected.value = ChipFilterType.DISTRICT
            activity.viewModel.setSelectedBar(bar)
        }
    }
}
