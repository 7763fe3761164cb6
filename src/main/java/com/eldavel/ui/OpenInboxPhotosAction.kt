/*
 * Click handler that fetches the current report from the activity and opens that report's photos
 * in the image viewer.
 */
package com.eldavel.ui

import com.eldavel.entity.DetailWarningInbox

internal class OpenInboxPhotosAction(
    private val activity: DetailWarningInboxActivity,
) : () -> Unit {
    override operator fun invoke() {
        val report: DetailWarningInbox? = activity.getDetailWarningReport()
        // When there is no report, the click does nothing.
        if (report != null) {
            activity.openImageViewer(report.photos)
        }
    }
}
