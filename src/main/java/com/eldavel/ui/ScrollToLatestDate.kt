/*
 * Animates the list to its last date; an empty list is skipped so index -1 is never requested.
 */
package com.eldavel.ui

import androidx.compose.foundation.lazy.LazyListState
import com.eldavel.entity.CalendarItem

suspend fun scrollToLatestDate(dates: List<CalendarItem>, listState: LazyListState) {
    if(dates.isNotEmpty()){
        listState.animateScrollToItem(dates.size-1)
    }
}
