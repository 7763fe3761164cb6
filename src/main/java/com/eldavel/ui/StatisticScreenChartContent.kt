/*
 * Draws the statistics bar chart as a lazy list item, using the bars and maximum value from the UI
 * state, with tooltips on and taps routed to StatisticScreenBarSelected.
 */
package com.eldavel.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.eldavel.presentation.WarningStatisticViewModel.WarningStatisticUiState
import com.eldavel.ui.WarningStatisticActivity.ChipFilterType
import com.eldavel.ui.compose.StatisticChart

@Composable
fun LazyItemScope.StatisticScreenChartContent(
    uiState: State<WarningStatisticUiState>,
    activity: WarningStatisticActivity,
    chipSelected: MutableState<ChipFilterType?>
) {
        // The handler keeps the State object itself and reads its value only when tapped, so it
        // sees the bars current at click time.
        StatisticChart(
            chartData = uiState.value.bars,
            maxValue = uiState.value.maxBar,
            tooltipEnabled = true,
            onClicked = StatisticScreenBarSelected(uiState = uiState, activity = activity, chipSelected = chipSelected))
}
