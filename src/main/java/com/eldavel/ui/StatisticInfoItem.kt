/*
 * Lazy-list item that shows the activity's statistic info view at full width with 20 dp padding on
 * each side. Each composition reads the title of the selected list item and the title of the UI
 * state's selected bar. Either title is passed as null when nothing is selected.
 */
package com.eldavel.ui

import H0.MutableState
import H0.State
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldavel.entity.ReportStatisticProgress
import i0.LazyItemScope

class StatisticInfoItem(
    private val activity: ReportStatisticActivity,
    private val selectedListItem: MutableState<ReportStatisticProgress?>,
    private val uiState: State<StatisticState>
) {
    @Composable
    operator fun invoke(lazyListScope: LazyItemScope) {
        activity.StatisticInfoView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            item = selectedListItem.value?.title,
            bar = uiState.value.selectedBar?.title
        )
    }
}
