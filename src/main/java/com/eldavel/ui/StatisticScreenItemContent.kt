/*
 * Shows a centred row holding the state filter button. The button's label is the name of the
 * currently selected state, and clicking it opens the state selection sheet.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldavel.entity.ReportStatisticFilter

@Composable
private fun MofStatisticActivity.StatisticScreenItemContent(
    uiState: State<StatisticUiState>,
    filterResponse: MutableState<ReportStatisticFilter?>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // With no state selected the row has no children, yet it still takes up its 20dp top
        // padding.
        uiState.value.selectedState?.let {
            OutlinedFilterButton(
                textButton = it.name,
                modifier = Modifier.padding(start = 5.dp),
                onClick = statisticScreenStateAction(filterResponse)
            )
        }
    }
}
