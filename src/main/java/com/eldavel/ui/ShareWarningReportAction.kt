/*
 * Click handler that asks the given activity to share the warning report.
 */
package com.eldavel.ui

internal class ShareWarningReportAction(
    private val activity: DetailWarningInboxActivity,
) : () -> Unit {
    override operator fun invoke() {
        activity.shareWarningReport()
    }
}
