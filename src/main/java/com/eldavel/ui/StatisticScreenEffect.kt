/*
 * Reacts to each API state by toggling the loading dialog. On success it publishes the response's
 * filter, then hands the selected filter items and chart bars to the activity's view model.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.eldavel.entity.ReportStatisticFilter
import com.eldavel.entity.ReportStatisticFilterItem
import com.eldavel.entity.StatisticChartItem
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.response.WarningStatisticResponse
import com.eldavel.ui.state.ApiCallerState

@Suppress("UNCHECKED_CAST")
suspend fun MofStatisticActivity.statisticScreenEffect(
    uiState: ApiCallerState<*>,
    showLoadingDialog: MutableState<Boolean>,
    filterResponse: MutableState<ReportStatisticFilter?>,
) {
    // Assigned on every call, so any state other than LOADING, including a failure, closes the
    // dialog.
    showLoadingDialog.value = uiState.state == ResourceState.LOADING
    if (uiState.state == ResourceState.SUCCESS) {
        // The cast is unchecked; a null response leaves both the filter and the view model
        // untouched.
        val response = uiState.dataResponse as WarningStatisticResponse?
        if (response != null) {
            filterResponse.value = response.filter
            val districts = response.warningStatisticData?.districtsProgress ?: emptyList()
            val year: ReportStatisticFilterItem? =
                filterResponse.value?.years?.firstOrNull { it.selected }
            val type: ReportStatisticFilterItem? = filterResponse.value?.types?.firstOrNull { it.selected }
            val state: ReportStatisticFilterItem? = filterResponse.value?.states?.firstOrNull { it.selected }
            val selectedPhase: StatisticChartItem? = response.bars.firstOrNull { it.selected }
            // selectedData runs before setChartData and receives an empty district list when the
            // response carries none.
            viewModel.selectedData(year, type, state, selectedPhase, districts)
            viewModel.setChartData(response.bars, response.maxBar)
        }
    }
}
