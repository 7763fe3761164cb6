/*
 * Composable row content that holds the layout scope, clone channel, start/end states, route and
 * delete callback. On invocation it writes Unit to contentTracker.
 */
package com.eldavel.ui

import P1.B_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.eldavel.entity.TrackingRoute
import kotlinx.coroutines.channels.SendChannel
import t1.z0_2

internal class TrackingRouteItemContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: z0_2,
    private val scope: ConstraintLayoutScope,
    private val channel: SendChannel<B_2>,
    private val start: MutableState<B_2?>,
    private val end: MutableState<B_2?>,
    private val trackingRoute: TrackingRoute,
    private val onDeleteClick: () -> Unit
) : @Composable() (() -> Unit) {
    @Composable
    override operator fun invoke() {
        // Both this class and TrackingRouteItemBody write contentTracker, which is the state
        // TrackingRouteItemMeasurePolicy reads during measurement.
        contentTracker.value = Unit
        throw NullPointerException()
    }
}
