/*
 * Lays out one tracking row inside a ConstraintLayout scope: the fuel amount text at the top-left,
 * then a 4dp by 50dp gray divider, then the capacity text. Each element is constrained to the one
 * before it, so the row reads left to right. New references are created on every run of the
 * content.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import com.eldavel.entity.Tracking
import kotlinx.coroutines.channels.Channel

class TrackingItemLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Any?,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val tracking: Tracking,
    private val activity: TrackingListActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writes the tracker state before any child is laid out, so this write happens on every
        // run of the content.
        contentTracker.value = Unit
        with(scope) {
            val fuelConsumed = createRef()
            val divider = createRef()
            val capacity = createRef()
            Text(text = tracking.fuelAmount.toString(),
                modifier = Modifier.constrainAs(fuelConsumed, TrackingItemTopConstraints))
            // Placed 15dp after the fuel amount text and centered vertically between the parent's
            // edges.
            Divider(modifier = Modifier
                .height(50.dp)
                .width(4.dp)
                .constrainAs(divider, TrackingItemTimeConstraints(fuelConsumed)),
                color = Color.LightGray)
            // Positioned relative to the divider's end rather than the fuel text, so moving the
            // divider moves this text too.
            Text(text = tracking.capacity.toString(),
                modifier = Modifier.constrainAs(capacity, TrackingItemDividerConstraints(divider)))
        }
    }
}
