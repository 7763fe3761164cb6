/*
 * Hands a fixed route to the route-edit bottom sheet and, on save, sends the chosen route id,
 * start and end with the activity's trackingId to its view model.
 */
package com.eldavel.ui

import com.eldavel.bottomsheet.EditTrackingRouteBottomSheet
import com.eldavel.entity.RemoteRoute
import com.eldavel.rest.body.AddTrackingBody

class RouteEditListener(private val route: RemoteRoute, private val activity: TrackingRouteActivity): EditTrackingRouteBottomSheet.EditRouteListener {
    override fun initData(): RemoteRoute {
        return route
    }

    override fun onSave(trackingRouteId: Int, start: String, end: String) {
        activity.viewModel.addTrackingRoute(AddTrackingBody(activity.trackingId, trackingRouteId, start, end))
    }
}
