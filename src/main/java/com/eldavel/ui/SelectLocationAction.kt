/*
 * Zero-argument callback, handed to TrackingInfoSection, that calls activity.selectLocation().
 */
package com.eldavel.ui

import Db.Function0

class SelectLocationAction(private val activity: DetailTrackingActivity) : Function0<Unit> {
    override fun invoke() {
        activity.selectLocation()
    }
}
