/*
 * Linear layout manager whose smooth scroll speed is set by scrollTime, the milliseconds to scroll
 * one inch.
 */
package com.eldavel.util

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SpeedyLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    val scrollTime: Float
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(view: RecyclerView?, state: RecyclerView.State?, position: Int) {
        super.smoothScrollToPosition(view, state, position)
        // Starting this scroller replaces the one that super started.
        startSmoothScroll(object : LinearSmoothScroller(view?.context) {
            // Milliseconds per pixel: scrollTime 100 at 400 dpi gives 0.25, so 1000 px take about
            // 250 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = scrollTime / displayMetrics.densityDpi
        }.apply { targetPosition = position })
    }

}
