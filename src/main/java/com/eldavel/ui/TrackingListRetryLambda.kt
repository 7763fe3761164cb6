package com.eldavel.ui

// Lambda for TrackingListView - extracted from TrackingListBodyContentLambda
internal class TrackingListRetryLambda(
    private val activity: TrackingListActivity
) : Function0<Unit> {
    override fun invoke() {
        // Retry changes no filter or page before refetching.
        activity.retrieveData()
    }
}
