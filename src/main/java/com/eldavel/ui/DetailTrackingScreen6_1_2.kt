/*
 * A no-argument callback that reads the current tracking detail and passes its share link to the
 * activity. If no detail is set, it passes null.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState
import com.eldavel.entity.DetailTracking

class DetailTrackingScreen6_1_2(
    private val activity: DetailTrackingActivity,
    private val detailDelegate: MutableState<DetailTracking?>
) : Function0<Unit> {
    override fun invoke() {
        val detail = detailDelegate.value
        activity.shareTracking(detail?.shareLink)
    }
}
