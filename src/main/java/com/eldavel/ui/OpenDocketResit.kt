/*
 * Click handler that forwards to the activity's openDocketResit.
 */
package com.eldavel.ui

class OpenDocketResit(
    private val activity: DetailReportActivity
): () -> Unit {
    override fun invoke() {
        activity.openDocketResit()
    }

}
