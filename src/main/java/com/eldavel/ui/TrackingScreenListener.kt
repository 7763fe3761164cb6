/*
 * Maps the four listener callbacks onto tracking-service intents built by the activity's
 * intentFactory and started with startService. Resume and start both send Started.
 */
package com.eldavel.ui

import com.eldavel.presentation.TrackingMode

class TrackingScreenListener internal constructor(
    private val activity: TrackingActivity
) : TrackingActivity.TrackingListener {
    override fun onDone() {
        // The Stop intent is issued before prepareTrackingSubmit runs, so submit preparation comes
        // after the stop request.
        activity.startService(activity.intentFactory.createIntentTrackingService(activity, TrackingMode.Stop))
        activity.prepareTrackingSubmit()
    }

    override fun onPause() {
        activity.startService(activity.intentFactory.createIntentTrackingService(activity, TrackingMode.Pause))
    }

    override fun onResume() {
        activity.startService(activity.intentFactory.createIntentTrackingService(activity, TrackingMode.Started))
    }

    override fun onStart() {
        activity.startService(activity.intentFactory.createIntentTrackingService(activity, TrackingMode.Started))
    }
}
