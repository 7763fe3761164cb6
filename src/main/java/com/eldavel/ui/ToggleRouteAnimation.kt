/*
 * Flips activity.isPlaying. Stopping calls scaffoldState.a().b() and removes the polyline.
 * Starting calls scaffoldState.a().a() and googleMap.value?.d(), then starts the polyline. A null
 * map or polyline skips only that one call.
 */
package com.eldavel.ui

import H0.MutableState
import P5.GoogleMap
import v0.m_2

suspend fun toggleRouteAnimation(
    activity: DetailTrackingActivity,
    scaffoldState: m_2,
    googleMap: MutableState<GoogleMap?>
) {
    if (activity.isPlaying) {
        activity.isPlaying = false
        scaffoldState.a().b()
        activity.animatedPolyline?.remove()
        return
    }

    activity.isPlaying = true
    scaffoldState.a().a()
    googleMap.value?.d()
    activity.animatedPolyline?.start()
}
