/*
 * Lazy-list item content that shows the month filter view from the current filter state and sends
 * each pick through DateFilterSelection.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class MonthFilterContent(
    private val fragment: SearchFilterFragment,
    private val filterDelegate: State<FilterState>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The state value is read inside the composable, so this item recomposes when the state
        // changes; null months fall back to an empty list.
        fragment.DateFilterView(
            dates = filterDelegate.value.months ?: emptyList(),
            onFilterSelected = DateFilterSelection(fragment)
        )
    }
}
