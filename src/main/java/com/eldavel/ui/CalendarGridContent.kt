/*
 * Fills a lazy grid with one square date cell per entry of list, marks cells whose value appears
 * in selectedDate, and routes each checkbox change to the activity's view model.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier

class CalendarGridContent(
    private val list: List<Long>,
    private val activity: ProgramBulkDeleteActivity,
    private val selectedDate: List<Long>,
) : (LazyGridScope) -> Unit {
    override fun invoke(grid: LazyGridScope) {
        // Items are addressed by index with no key, so duplicate dates in list yield separate
        // cells that share one selection state.
        grid.items(list.size) { i ->
            val date = list[i]
            activity.ProgramDateView(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                date = date,
                selected = selectedDate.contains(date),
                onCheckedChange = { checked ->
                    activity.programViewModel.bindSelectedMonth(
                        isChecked = checked,
                        date = date,
                    )
                },
            )
        }
    }
}
