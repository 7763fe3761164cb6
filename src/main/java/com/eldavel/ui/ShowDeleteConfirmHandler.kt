/*
 * Stores the confirm-dialog flag on the activity, and finishes the activity when it is given
 * false.
 */
package com.eldavel.ui

internal class ShowDeleteConfirmHandler(private val activity: ProgramRouteFormActivity) : Function1<Boolean, Unit> {

    override fun invoke(show: Boolean) {
        activity.setShowDeleteConfirm(show)
        if (!show) {
            activity.finish()
        }
    }
}
