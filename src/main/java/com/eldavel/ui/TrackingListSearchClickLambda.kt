package com.eldavel.ui

// Lambda for onClick in the search button - extracted from TrackingListActionsLambda
internal class TrackingListSearchClickLambda(
    private val activity: TrackingListActivity
) : Function0<Unit> {
    override fun invoke() {
        // Opening search is left entirely to the activity's showSearchSuggestion.
        activity.showSearchSuggestion()
    }
}
