/*
 * Snapshots the scope's current constraints as a ConstraintSet and routes it to the shared start
 * and end states or to the channel.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class TrackingItemLayoutUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val channel: Channel<ConstraintSet>
) : () -> Unit {
    override fun invoke() {
        // The container object is cloned so later edits to the scope do not change the snapshot.
        val constraintSet: ConstraintSet = RawConstraintSet(scope.containerObject.clone())
        // The first snapshot fills both states; later ones are queued on the channel
        if (start.value == null || end.value == null) {
            start.value = constraintSet
            end.value = start.value
        } else {
            // trySend does not suspend; its result is not checked, so a snapshot the channel
            // cannot accept is not queued.
            channel.trySend(constraintSet)
        }
    }
}
