/*
 * Fills the statistic lazy column, choosing rows from the report type and the detail sheet mode
 * and reading the selection and UI state as the rows are built. Rows come in a fixed order: an
 * optional top item, then progress items for grass or drain, then, for potholes, a total, a header
 * and the item rows.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldavel.entity.ReportStatisticProgress
import com.eldavel.presentation.ReportStatisticViewModel.ReportStatisticUiState

class StatisticLazyColumnContent(
    private val activity: ReportStatisticActivity,
    private val detailBottomSheetMode: MutableState<ReportStatisticActivity.BsDetailMode>,
    private val selectedListItem: MutableState<ReportStatisticProgress?>,
    private val uiState: State<ReportStatisticUiState>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) = with(lazyColumn) {
        // For example, a "pothole" report in DetailBar mode skips the top item, while any other
        // type, or a pothole report in another mode, keeps it.
        if (!(detailBottomSheetMode.value == ReportStatisticActivity.BsDetailMode.DetailBar && activity.reportType == "pothole")) {
            item {
                ReportStatisticTopItem(
                    activity = activity,
                    selectedListItem = selectedListItem,
                    uiState = uiState,
                )
            }
        }
        // Item wise progress bar detail bottom sheet
        selectedListItem.value?.let { selectedItem ->
            if (activity.reportType == "grass" || activity.reportType == "drain") {
                // Nothing is added here when no list item is selected.
                items(selectedItem.list) { progress ->
                    activity.ReportDetailProgressItemView(progress)
                }
            }
        }
        if (activity.reportType == "pothole") {
            // The rows and the total come from one source: the selected bar in DetailBar mode, and
            // the selected list item in every other mode.
            val listItems = if (detailBottomSheetMode.value == ReportStatisticActivity.BsDetailMode.DetailBar) {
                uiState.value.selectedBar?.list
            } else {
                selectedListItem.value?.list
            }
            val totalText = if (detailBottomSheetMode.value == ReportStatisticActivity.BsDetailMode.DetailBar) {
                uiState.value.selectedBar?.total
            } else {
                selectedListItem.value?.total
            }
            item {
                // The total is null when the chosen source is unset.
                ReportStatisticTotalItem(totalText)
            }
            item {
                ReportStatisticListHeaderItem()
            }
            // A missing source still yields the total and header rows, only with no item rows.
            items(listItems ?: emptyList()) { listItem ->
                activity.BarListItemView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp),
                    listItem = listItem,
                )
            }
        }
    }

}
