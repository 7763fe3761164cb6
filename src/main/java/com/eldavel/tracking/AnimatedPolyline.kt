/*
 * Animates a route by growing a polyline point by point. A ValueAnimator counts from 0 to the
 * number of points, and each frame sets the polyline to that many leading points. start() cancels
 * any running animation, removes the previous polyline and adds a new one from a copy of the
 * options before starting.
 */
package com.eldavel.tracking

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.eldavel.tracking.PolylineOptionsExtensions.copyPolylineOptions

/**
 * Replays a route on the map: start() draws a new polyline over the route that grows from the
 * first point to the last over duration milliseconds.
 */
class AnimatedPolyline(
    private val map: GoogleMap?,
    private val points: List<LatLng>,
    private val polylineOptions: PolylineOptions = PolylineOptions()
        .color(Color.BLUE)
        .width(10f)
        .jointType(JointType.ROUND),
    animatorListener: Animator.AnimatorListener? = null,
    duration: Long = 3000,
    interpolator: TimeInterpolator? = null
) {

    private var polyline: Polyline? = null

    private val animator = ValueAnimator.ofInt(0, points.size).apply {
        this.duration = duration
        this.interpolator = interpolator
        addUpdateListener { animation ->
            val count = animation.animatedValue as Int
            // coerceIn keeps subList in range; for example, with 10 points and a value of 4 the
            // line shows the first four.
            polyline?.points = points.subList(0, count.coerceIn(0, points.size))
        }
        animatorListener?.let { addListener(it) }
    }

    fun start() {
        animator.cancel()
        polyline?.remove()
        // A null map leaves polyline null, so the animation runs without drawing anything.
        polyline = map?.addPolyline(polylineOptions.copyPolylineOptions())
        animator.start()
    }
}
