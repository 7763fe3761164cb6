package com.eldavel.util

import com.google.android.gms.maps.model.Marker
import android.os.Handler
import android.os.SystemClock
import android.view.animation.BounceInterpolator

class BounceAnimation(
    private val start: Long,
    private val duration: Long,
    private val marker: Marker,
    private val handler: Handler,
    private val bounceInterpolator: BounceInterpolator = BounceInterpolator()
) : Runnable {

    override fun run() {
        val elapsed = SystemClock.uptimeMillis() - start
        val t = elapsed.toFloat() / duration.toFloat()
        val bouncedT = 1 - bounceInterpolator.getInterpolation(t)

        // At t = 0 the interpolation is 0, so bounceHeight is 1.2 and the anchor y is 2.2. It falls
        // toward 1.0 as the bounce settles. The clamp keeps it from going below 1.0.
        val bounceHeight = 1.2f * bouncedT.coerceAtLeast(0f)
        marker.setAnchor(0.5f, 1.0f + bounceHeight)

        // Keep animating at roughly 60 fps until the bounce has settled
        if (bouncedT > 0) {
            handler.postDelayed(this, 16)
        }
    }
}
