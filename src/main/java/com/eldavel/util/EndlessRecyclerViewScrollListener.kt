package com.eldavel.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A scroll listener that loads more data when the user scrolls down to within
 * `threshold` items of the end of the list while no load is in progress.
 */
class EndlessRecyclerViewScrollListener(
    private val callback: LoadMoreCallback,
    /**
     * The number of items from the end of the list at which a call to
     * [LoadMoreCallback.onLoadMore] is triggered.
     */
    private val threshold: Int = 2
) : RecyclerView.OnScrollListener() {

    /**
     * Stays true after a load is triggered until the caller calls setLoading(false), so no further
     * load fires before then.
     */
    private var loading = false

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(view, dx, dy)
        // only if scrolled down
        if (dy <= 0) return

        // Throws if the RecyclerView has no LinearLayoutManager.
        val layoutManager = view.layoutManager as LinearLayoutManager
        val itemCount = layoutManager.itemCount
        val lastItem = layoutManager.findLastVisibleItemPosition()

        // With 20 items and threshold 2, this fires once the last visible position reaches 18.
        if (!loading && itemCount <= lastItem + threshold) {
            loading = true
            callback.onLoadMore()
        }
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    companion object
}
