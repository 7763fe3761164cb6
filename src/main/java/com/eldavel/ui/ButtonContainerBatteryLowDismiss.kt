/*
 * Zero-argument callback that writes false to the battery-low dialog flag through
 * TrackingActivity's setter and the held delegate.
 */
package com.eldavel.ui

import H0.w0_2
import kotlin.jvm.internal.Lambda

internal class ButtonContainerBatteryLowDismiss(
    private val showBatteryLowDialogDelegate: w0_2<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        TrackingActivity.setBatteryLowDialogShown(showBatteryLowDialogDelegate, false)
    }
}
