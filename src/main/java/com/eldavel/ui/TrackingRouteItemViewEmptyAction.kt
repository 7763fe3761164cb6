/*
 * A no-op callback for places that need a Function0 but no action.
 */
package com.eldavel.ui

object TrackingRouteItemViewEmptyAction : Function0<Unit> {
    override fun invoke() {}
}
