package com.eldavel.ui

import androidx.compose.foundation.lazy.LazyListState

// Lambda for calculating isAtBottom - extracted from TrackingListView
internal class TrackingListIsAtBottomLambda(
    private val listState: LazyListState
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        // compute the "last visible item" by inspecting layout info
        val layoutInfo = listState.layoutInfo
        val visibleItems = layoutInfo.visibleItemsInfo
        val totalItems = layoutInfo.totalItemsCount

        // An empty list never counts as being at the bottom.
        if (totalItems == 0) return false

        // last visible item
        val lastVisible = visibleItems.lastOrNull() ?: return false

        // compute viewport end including afterContentPadding
        val viewportEnd = layoutInfo.viewportEndOffset + layoutInfo.afterContentPadding

        // If the last visible item is the last overall item and it is fully visible (bottom <= viewport end),
        // consider we're "at bottom".
        val lastItemFullyVisible = (lastVisible.index + 1 == layoutInfo.totalItemsCount) &&
                (lastVisible.offset + lastVisible.size <= viewportEnd)

        // Example: 10 items, last visible index 9, offset 900, size 120, viewport end 1000 plus
        // padding 50 gives 1020 <= 1050, so true.
        return lastItemFullyVisible
    }
}
