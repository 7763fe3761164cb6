package com.eldavel.util

/**
 * Called by [EndlessRecyclerViewScrollListener] when the list nears its end.
 */
interface LoadMoreCallback {
    fun onLoadMore()
}
