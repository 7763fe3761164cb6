// Stand-in for Mapbox Maps v11 (viewport plugin), which no registry here serves.
package com.mapbox.maps.plugin.viewport

import com.mapbox.maps.MapView

interface ViewportState

interface ViewportTransition

/** Keeps the viewport state the app moves to (following the location marker is the one it asks for). */
class ViewportPlugin internal constructor() {
    var status: ViewportState? = null
        private set

    fun makeFollowPuckViewportState(): ViewportState = FollowPuck

    fun makeImmediateViewportTransition(): ViewportTransition = Immediate

    fun transitionTo(targetState: ViewportState, transition: ViewportTransition) {
        status = targetState
    }

    private object FollowPuck : ViewportState

    private object Immediate : ViewportTransition
}

val MapView.viewport: ViewportPlugin
    get() = viewportPlugin
