/*
 * Lazy-list item that draws the statistic chart from the bars and their maximum, both read from
 * the UI state each time it is invoked.
 */
package com.eldavel.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.eldavel.presentation.ReportStatisticViewModel.ReportStatisticUiState
import com.eldavel.ui.compose.StatisticChart
import kotlin.jvm.internal.Lambda

internal class ChartItemContent(
    private val uiStateDelegate: State<ReportStatisticUiState>,
    private val activity: ReportStatisticActivity,
    private val chipSelectedDelegate: MutableState<WarningStatisticActivity.ChipFilterType>
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        StatisticChart(
            uiStateDelegate.value.bars,
            uiStateDelegate.value.maxBar,
            true,
            ChartBarSelected(uiStateDelegate, activity, chipSelectedDelegate),
            p2,
            392, 0
        )
    }
}
