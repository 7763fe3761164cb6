/*
 * Click handler for openWarning on the activity; the checklist's close button uses it.
 */
package com.eldavel.ui

class OpenWarning(
    private val activity: DetailReportActivity
): () -> Unit {
    override fun invoke() {
        activity.openWarning()
    }
}
