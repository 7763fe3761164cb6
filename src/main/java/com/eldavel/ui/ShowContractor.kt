/*
 * Click handler that forwards to the activity's showContractor.
 */
package com.eldavel.ui

class ShowContractor(
    private val activity: DetailReportActivity
): () -> Unit {
    override fun invoke() {
        activity.showContractor()
    }
}
