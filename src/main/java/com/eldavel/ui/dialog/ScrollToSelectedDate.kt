/*
 * Animates a lazy list to the first selected FilterDate, or to the last entry when none is
 * selected, suspending until the scroll animation finishes.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.lazy.LazyListState
import com.eldavel.entity.FilterDate

internal suspend fun scrollToSelectedDate(
    dates: List<FilterDate>,
    scrollState: LazyListState,
) {
    val selectedDate = dates.firstOrNull { it.selected }
    // A null selectedDate gives -1 here because no element equals null, which sends control to the
    // else branch.
    val selectedIndex = dates.indexOf(selectedDate)
    if (selectedIndex != -1) {
        scrollState.animateScrollToItem(selectedIndex)
    } else {
        // Nothing selected: show the last date
        scrollState.animateScrollToItem(dates.size - 1)
    }
}
