/*
 * Click handler that forwards to the activity's openReportSummary.
 */
package com.eldavel.ui

class OpenReportSummary(
    private val activity: DetailReportActivity
): () -> Unit {
    override fun invoke() {
        activity.openReportSummary()
    }

}
