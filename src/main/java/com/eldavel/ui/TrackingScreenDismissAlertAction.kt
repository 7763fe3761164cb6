/*
 * Zero-argument callback that writes false to the open-alert flag, undoing the true that
 * TrackingScreenButtonClick sets outside Idle mode.
 */
package com.eldavel.ui

import H0.w0_2
import kotlin.jvm.internal.Lambda

internal class TrackingScreenDismissAlertAction(
    private val openAlertDialogDelegate: w0_2<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        TrackingActivity.setOpenAlertDialog(openAlertDialogDelegate, false)
    }
}
