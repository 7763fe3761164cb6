/*
 * Adds one lazy-list item with the fragment's date filter, built from the months in the current
 * filter data.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

fun filterContent3_1_2(
    filterFragment: WarningSearchFilterFragment,
    filterData: State<FilterData>
): LazyListScope.() -> Unit =
{
    item {
        // A null months list shows an empty date filter.
        filterFragment.DateFilterView(dates = filterData.value.months ?: listOf()) {
            filterFragment.filterListener?.onFilterSelected(1, it)
            // This flag is set even when filterListener is null.
            filterFragment.showSubmitProgress = true
        }
    }
}
