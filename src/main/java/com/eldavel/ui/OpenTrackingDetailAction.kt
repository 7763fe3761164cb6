/*
 * Click action bound to one Tracking; invoking it opens that tracking's detail screen through the
 * activity.
 */
package com.eldavel.ui

import com.eldavel.entity.Tracking

internal class OpenTrackingDetailAction(
    private val activity: TrackingListActivity,
    private val item: Tracking
) : Function0<Unit> {
    override fun invoke() {
        activity.openTrackingDetail(item)
    }
}
