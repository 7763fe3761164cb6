/*
 * Snapshots the scope's constraints, then either seeds the start and end sets or queues the
 * snapshot.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class CopyConstraintSetAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        // On first use both sets share one snapshot. After that, trySend never suspends, and the
        // snapshot is lost if the channel cannot accept it.
        if (start.value == null || end.value == null) {
            start.value = constraintSet
            end.value = start.value
        } else channel.trySend(constraintSet)
    }
}
