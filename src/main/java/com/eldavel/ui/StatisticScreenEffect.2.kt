/*
 * Applies an API result to the screen. It mirrors the loading flag, and on success stores the
 * response's filter in shared state. It then passes the selected year, type, state, bar and
 * district list, plus the chart bars and maximum, to the view model.
 */
package com.eldavel.ui

import com.eldavel.entity.ReportStatisticFilter
import com.eldavel.rest.response.WarningStatisticResponse
import com.eldavel.presentation.Resource
import com.eldavel.presentation.ResourceState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

fun statisticScreenEffect(apiState:State<Resource<*>>, loading:MutableState<Boolean>, activity:WarningStatisticActivity , filter:MutableState<ReportStatisticFilter?>) {
    // Loading is true only in the LOADING state; every other state clears it.
    loading.value = apiState.value.state == ResourceState.LOADING
    if (apiState.value.state == ResourceState.SUCCESS) {
        // The success payload is cast to a nullable WarningStatisticResponse, and a null payload
        // skips all updates.
        val data = apiState.value.dataResponse as WarningStatisticResponse?
        if(data!=null){
            // The filter is stored first because the selection lookups below read it back from
            // filter.value.
            filter.value = data.filter
            // Missing statistic data or district progress falls back to an empty list.
            val districts = data.warningStatisticData?.districtsProgress?:emptyList()
            // Each selection is the first option flagged selected, or null when none is flagged.
            val year = filter.value?.years?.firstOrNull{it.selected}
            val type = filter.value?.types?.firstOrNull{it.selected}
            val state = filter.value?.states?.firstOrNull{it.selected}
            val bar = data.bars.firstOrNull{it.selected}
            activity.viewModel.selectedData(year,type,state,bar, districts)
            activity.viewModel.setChartData(data.bars, data.maxBar)
        }
    }
}
