/*
 * Lazy-list item showing a row with one outlined filter button for the selected state, or no
 * button when no state is selected. Tapping the button opens the state filter sheet through
 * StateFilterClick, which reads the filter options from filterDelegate when the tap happens, not
 * when the row is drawn.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldavel.entity.ReportStatisticFilter
import com.eldavel.presentation.ReportStatisticViewModel.ReportStatisticUiState
import kotlin.jvm.internal.Lambda

internal class FilterButtonsItem(
    private val uiStateDelegate: State<ReportStatisticUiState>,
    private val activity: ReportStatisticActivity,
    private val filterDelegate: MutableState<ReportStatisticFilter?>
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(20.dp, 20.dp, 20.dp, 0.dp),
            Arrangement.Start,
        ) {
            // The row is composed even when selectedState is null, so it still takes up its 20 dp
            // top padding with no button inside.
            uiStateDelegate.value.selectedState?.let {
                activity.OutlinedFilterButton(
                    it.name,
                    Modifier.padding(5.dp, 0.dp, 0.dp, 0.dp),
                    true,
                    StateFilterClick(activity, filterDelegate),
                    p2, 33200, 0
                )
            }
        }
    }
}
