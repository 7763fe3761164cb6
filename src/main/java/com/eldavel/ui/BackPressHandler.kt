/*
 * Handles back by giving the activity a ShowDeleteConfirmHandler callback.
 */
package com.eldavel.ui

internal class BackPressHandler(private val activity: ProgramRouteFormActivity) : Function0<Unit> {

    override fun invoke() {
        activity.handleBackButton(ShowDeleteConfirmHandler(activity))
    }
}
