/*
 * Scroll listener that enables pull-to-refresh only while the first laid-out row is not scrolled
 * above the list's top edge.
 */
package com.eldavel.util

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RecycleSwipeRefreshListener(
    private val swipeRefreshLayout: SwipeRefreshLayout,
    private val isRefresh: Boolean = true
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // An empty list counts as being at the top, so refresh stays enabled.
        val topRowVertical = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
        if (isRefresh) swipeRefreshLayout.isEnabled = topRowVertical >= 0
    }

}
