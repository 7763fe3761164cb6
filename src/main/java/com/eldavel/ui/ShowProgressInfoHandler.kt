/*
 * Zero-argument callback that asks the activity to show program progress info.
 */
package com.eldavel.ui

internal class ShowProgressInfoHandler(private val activity: ProgramRouteFormActivity) : Function0<Unit> {

    override fun invoke() {
        activity.showProgramProgressInfo()
    }
}
