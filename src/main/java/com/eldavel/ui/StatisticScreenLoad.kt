/*
 * Copies a statistic report resource into screen state and the activity's view model. Only the
 * loading flag changes unless the resource succeeded with a non-null response.
 */
package com.eldavel.ui

import H0.MutableIntState
import H0.MutableState
import H0.State
import com.eldavel.entity.ReportStatisticFilter
import com.eldavel.presentation.Resource
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.response.ReportStatisticResponse

fun statisticScreenLoad(
    statisticState: State<Resource<ReportStatisticResponse>>,
    loading: MutableState<Boolean?>,
    activity: ReportStatisticActivity,
    statisticScreenFilter: MutableState<ReportStatisticFilter?>,
    intervalReport: MutableIntState,
    chipSelected: MutableState<WarningStatisticActivity.ChipFilterType?>,
) {
    // True only while loading; success or any other state sets it to false.
    loading.value = statisticState.value.state == ResourceState.LOADING

    if (statisticState.value.state == ResourceState.SUCCESS) {
        val report = statisticState.value.dataResponse
        if (report != null) {
            statisticScreenFilter.value = report.filter
            // Missing statistic data yields an empty district list rather than null.
            val districtsList =
                report.reportStatisticData?.districts ?: emptyList()
            val filter = statisticScreenFilter.value
            // Each picks the first entry marked selected, or null if none is marked or the filter
            // is null.
            val year = filter?.years?.firstOrNull { it.selected }
            val type = filter?.types?.firstOrNull { it.selected }
            val status = filter?.states?.firstOrNull { it.selected }
            val bar = report.bars.firstOrNull { it.selected }
            // Only reportType "grass" uses the grass interval; any other value uses the drain one.
            intervalReport.intValue = when (activity.reportType) {
                "grass" -> report.intervalReportGrass
                else -> report.intervalReportDrain
            }
            activity.viewModel.selectedData(year, type, status, bar, districtsList)
            activity.viewModel.setChartData(report.bars, report.maxBar)
            chipSelected.value = WarningStatisticActivity.ChipFilterType.DISTRICT
        }
    }
}
