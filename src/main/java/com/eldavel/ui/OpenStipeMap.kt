/*
 * Click handler that forwards to the activity's openStipeMap.
 */
package com.eldavel.ui

class OpenStipeMap(
    private val activity: DetailReportActivity
): () -> Unit {
    override fun invoke() {
        activity.openStipeMap()
    }

}
