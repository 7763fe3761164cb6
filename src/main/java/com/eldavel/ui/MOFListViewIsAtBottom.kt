/*
 * Reads the lazy list's current layout snapshot to decide whether scrolling has reached the end of
 * the data.
 */
package com.eldavel.ui

import androidx.compose.foundation.lazy.LazyListState

// True when the last item of the list is fully inside the viewport.
class MOFListViewIsAtBottom (
    private val listState : LazyListState
) : ()->Boolean {
    override operator fun invoke(): Boolean {
        val layoutInfo = listState.layoutInfo
        val visibleItemsInfo = layoutInfo.visibleItemsInfo
        val totalItems = layoutInfo.totalItemsCount

        // An empty list never counts as being at the bottom.
        if (totalItems == 0) return false

        val lastVisibleItem = visibleItemsInfo.lastOrNull() ?: return false
        // Start and end offsets are summed: with start 0 and end 800 the bound is 800, so an item
        // at offset 700 with size 100 passes.
        val viewportHeight = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset

        // The last visible item must also be the last item overall.
        return (lastVisibleItem.index + 1 == layoutInfo.totalItemsCount &&
                lastVisibleItem.offset + lastVisibleItem.size <= viewportHeight)
    }
}
