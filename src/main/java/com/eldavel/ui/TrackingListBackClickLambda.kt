package com.eldavel.ui

// Lambda for back click - extracted from TrackingListNavigationIconLambda
internal class TrackingListBackClickLambda(
    private val activity: TrackingListActivity
) : Function0<Unit> {
    override fun invoke() {
        // Finishing the activity returns to the previous screen on the back stack.
        activity.finish()
    }
}
