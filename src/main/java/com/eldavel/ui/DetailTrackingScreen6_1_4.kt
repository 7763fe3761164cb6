/*
 * A no-argument callback that closes the screen by finishing its DetailTrackingActivity.
 */
package com.eldavel.ui

class DetailTrackingScreen6_1_4(
    private val activity: DetailTrackingActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
