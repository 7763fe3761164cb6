/*
 * Clones the value returned by the scope's c() into a new B_2. The clone is stored into the start
 * and end states or sent on the channel, depending on whether both states are already set.
 */
package com.eldavel.ui

import P1.B_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.SendChannel

internal class TrackingRouteItemCloneAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<B_2?>,
    private val end: MutableState<B_2?>,
    private val channel: SendChannel<B_2>
) : Function0<Unit> {
    override operator fun invoke() {
        val cloned =
            B_2(scope.c().clone())
        // The chain is true exactly when start.value and end.value are both non-null. For example,
        // start set with end null gives false.
        val isInEditOrAnimMode =
            start.takeIf { s ->
                s.value != null
            }
                ?.value?.let { true } != null && end.value != null
        // If either state is empty, both receive the same clone instance; otherwise trySend offers
        // the clone to the channel without suspending.
        if (!isInEditOrAnimMode) {
            start.value = cloned
            end.value = start.value
        } else channel.trySend(cloned)
    }
}
