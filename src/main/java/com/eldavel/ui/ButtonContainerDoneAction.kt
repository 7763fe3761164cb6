/*
 * Zero-argument callback that forwards each invocation to the listener's onDone.
 */
package com.eldavel.ui

import kotlin.jvm.internal.Lambda

internal class ButtonContainerDoneAction(
    private val listener: TrackingActivity.TrackingListener
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        listener.onDone()
    }
}
