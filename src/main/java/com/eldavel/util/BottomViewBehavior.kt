/*
 * Moves a BottomAppBar inside a CoordinatorLayout in response to nested vertical scrolling. The
 * base behaviour handles each scroll event first, and then the bar is slid up or down according to
 * the sign of the vertical distance the scroll consumed.
 */
package com.eldavel.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomappbar.BottomAppBar

class BottomViewBehavior(
    context: Context,
    attributeSet: AttributeSet
) : HideBottomViewOnScrollBehavior<BottomAppBar>(context, attributeSet) {

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: BottomAppBar,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {

        // The base call runs first, so any slide started below is issued after the base class has
        // handled the same event.
        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )

        // Only the vertical consumed distance decides; when dyConsumed is 0, as in a purely
        // horizontal scroll, no slide is called here.
        if (dyConsumed < 0) {
            // Scrolling up
            slideDown(child)
        } else if (dyConsumed > 0) {
            // Scrolling down
            slideUp(child)
        }
    }
}
