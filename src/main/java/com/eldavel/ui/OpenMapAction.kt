/*
 * Opens the map for the currently loaded report.
 */
package com.eldavel.ui

import com.eldavel.entity.MapIntentParam

class OpenMapAction(private val activity: DetailWarningInboxActivity) : () -> Unit {
    override fun invoke() {
        // Does nothing when the activity has no report yet.
        val inbox = activity.getDetailWarningReport() ?: return
        // The third argument is a fixed 0; the other values come from the report.
        val param = MapIntentParam(
            inbox.latitude,
            inbox.longitude,
            0,
            inbox.districtName,
            inbox.route,
            inbox.section
        )
        activity.openGoogleMap(param)
    }
}
