/*
 * Shows a full-width padded row as a lazy list item, holding an outlined filter button labelled
 * with the selected state's name. Tapping the button opens the state selection sheet, whose
 * options come from the shared filter.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldavel.entity.ReportStatisticFilter
import com.eldavel.presentation.WarningStatisticViewModel.WarningStatisticUiState

@Composable
fun LazyItemScope.StatisticScreenItemContent(
    uiState: State<WarningStatisticUiState>,
    activity: WarningStatisticActivity,
    filter: MutableState<ReportStatisticFilter?>
) {
        // The row has 20 dp padding at the start, end and top, but none at the bottom.
        Row(
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, top = 20.dp),
        ) {
            // With no selected state the button is skipped, leaving an empty padded row.
            uiState.value.selectedState?.let {
                // OutlinedFilterButton is a member of the activity, so it is called through the
                // activity instance passed in.
                activity.OutlinedFilterButton(
                    textButton = it.name,
                    modifier = Modifier.padding(start = 5.dp),
                    onClicked = StatisticScreenOpenStateSheet(activity = activity, filter = filter)
                )
            }
        }
}
