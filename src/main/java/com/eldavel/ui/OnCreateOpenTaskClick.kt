/*
 * Opens the periodic task view for the activity's periodicId, building the intent through the
 * activity's intentFactory with the activity as context.
 */
package com.eldavel.ui

class OnCreateOpenTaskClick(
    private val activity: DetailPeriodicActivity
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        activity.startActivity(
            activity.intentFactory.createIntentPeriodicTaskViewActivity(
                activity,
                activity.periodicId
            )
        )
    }
}
