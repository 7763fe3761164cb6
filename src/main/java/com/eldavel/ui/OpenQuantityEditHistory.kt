/*
 * Click handler that forwards to the activity's openQuantityEditHistory.
 */
package com.eldavel.ui

class OpenQuantityEditHistory(
    private val activity: DetailReportActivity
): () -> Unit {
    override fun invoke() {
        activity.openQuantityEditHistory()
    }

}
