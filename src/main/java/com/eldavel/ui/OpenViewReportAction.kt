/*
 * Wraps the activity's report-view call as a click callback.
 */
package com.eldavel.ui

class OpenViewReportAction(private val activity: DetailWarningInboxActivity) : () -> Unit { override fun invoke() = activity.openViewReport() }
