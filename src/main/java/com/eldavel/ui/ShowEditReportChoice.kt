/*
 * Click handler that forwards to the activity's showEditReportChoice.
 */
package com.eldavel.ui

class ShowEditReportChoice(
    private val activity: DetailReportActivity
): () -> Unit {
    override fun invoke() {
        activity.showEditReportChoice()
    }

}
