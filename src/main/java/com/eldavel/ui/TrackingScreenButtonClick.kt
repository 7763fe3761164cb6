/*
 * Click callback that branches on the current tracking mode. In Idle it asks the activity to show
 * the info bottom sheet. In any other mode it sets the open-alert flag to true, which
 * TrackingScreenDismissAlertAction clears.
 */
package com.eldavel.ui

import H0.w0_2
import com.eldavel.presentation.TrackingMode
import kotlin.jvm.internal.Lambda

internal class TrackingScreenButtonClick(
    private val activity: TrackingActivity,
    private val trackingModeDelegate: w0_2<TrackingMode>,
    private val openAlertDialogDelegate: w0_2<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (TrackingActivity.trackingMode(trackingModeDelegate) == TrackingMode.Idle) {
            activity.showInfoBottomSheet()
        } else {
            TrackingActivity.setOpenAlertDialog(openAlertDialogDelegate, true)
        }
    }
}
