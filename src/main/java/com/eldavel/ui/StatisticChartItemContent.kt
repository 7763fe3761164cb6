/*
 * Renders the statistic bar chart from the current UI state and reacts to bar taps. When a tapped
 * bar differs from the bar already selected, it switches the shared chip state to BRANCH and tells
 * the view model to select the new bar.
 */
package com.eldavel.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.eldavel.ui.compose.StatisticChart
import logging.AppLog

internal class StatisticChartItemContent(
    private val uiStateDelegate: State<MOFStatisticScreenUIState>,
    private val activity: MofStatisticActivity,
    private val chipSelectedDelegate: androidx.compose.runtime.MutableState<MofStatisticActivity.MOFDataType>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        StatisticChart(
            data = uiStateDelegate.value.bars,
            maxBar = uiStateDelegate.value.maxBar,
            expand = true,
            onBarSelected = { id ->
                uiStateDelegate.value.bars.find { it.barId == id }?.also {
                    AppLog.log("<-- 200 Selected bar id: ${it.barId} month : ${it.month} year : ${it.year} selected : ${it.selected}")

                    // A change happens only when some bar is already selected and the tapped bar
                    // has a different id. Tapping the selected bar again leaves the chip and the
                    // view model as they are.
                    val selectedBar = uiStateDelegate.value.selectedBar
                    if (selectedBar != null) {
                        if (selectedBar.barId == it.barId) return@StatisticChart

                        chipSelectedDelegate.value = MofStatisticActivity.MOFDataType.BRANCH
                        activity.viewModel.setSelectedBar(it)
                    }
                }
            }
        )
    }
}
