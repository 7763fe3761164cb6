/*
 * No-argument action that triggers the activity's report sharing.
 */
package com.eldavel.ui

internal class ShareReportAction(private val activity: DetailProgramActivity) : () -> Unit {
    override fun invoke() {
        activity.shareReport()
    }
}
