/*
 * Lays out the statistic screen body inside the scaffold's padding. A Box stacks an optional
 * centered progress spinner and the lazy list, whose rows come from statisticLazyListContent. The
 * same loading flag drives both the spinner here and which rows the list shows.
 */
package com.eldavel.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.eldavel.R
import com.eldavel.entity.ReportStatisticFilterItem
import com.eldavel.presentation.MofStatisticUiState

@Composable
internal fun StatisticScreenBody(
    paddingValues: PaddingValues,
    uiState: State<MofStatisticUiState>,
    activity: MofStatisticActivity,
    filter: MutableState<ReportStatisticFilterItem?>,
    chipSelected: MutableState<Int>,
    loading: MutableState<Boolean>,
    scrollState: ScrollState,
) {
    Box(
        modifier = Modifier.padding(paddingValues)
    ) {
        // The spinner is composed only while loading is true. Because the value is read here, this
        // body recomposes when the flag flips.
        if (loading.value) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(id = R.color.primary)
            )
        }

        // The LazyColumn is composed on every pass and, as the later child of the Box, is drawn
        // above the spinner.
        LazyColumn {
            statisticLazyListContent(
                uiState,
                activity,
                filter,
                chipSelected,
                loading,
                scrollState
            )
        }

    }

}
