/*
 * Builds the statistic screen's lazy list rows in a fixed order. These are the header, chip
 * filters and summary, then, once loading ends, a placeholder and chip results, a no-data message
 * when the selected data is empty, and one row per selected entry. Reading the state values here
 * rebuilds the rows when they change.
 */
package com.eldavel.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.eldavel.entity.ReportStatisticFilterItem
import com.eldavel.presentation.MofStatisticUiState

internal fun LazyListScope.statisticLazyListContent(
    uiState: State<MofStatisticUiState>,
    activity: MofStatisticActivity,
    filter: MutableState<ReportStatisticFilterItem?>,
    chipSelected: MutableState<Int>,
    loading: MutableState<Boolean>,
    scrollState: ScrollState,
) {
    item {
        StatisticHeader(uiState, activity, filter = filter)
    }

    item {
        StatisticChipFilters(uiState, activity, chipSelected = chipSelected)
    }

    item {
        StatisticSummary(uiState, activity)
    }

    // Both the placeholder and the chip results are left out while loading is true.
    if (!loading.value) {
        item {
            StatisticEmptyPlaceholder()
        }
    }

    if (!loading.value) {
        item {
            StatisticChipResults(scrollState, activity, chipSelected)
        }
    }

    // No data to display message
    if (uiState.value.selectedData.isEmpty() && loading.value.not()) {
        item { StatisticNoDataMessage() }
    }

    // When selectedData is empty, items adds no rows. Its entries are listed even while loading.
    val selectedData = uiState.value.selectedData
    items(selectedData) { item ->
        StatisticListItem(item, activity)
    }
}
