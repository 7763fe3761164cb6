/*
 * No-argument action that asks the detail activity to show its delete confirmation.
 */
package com.eldavel.ui

internal class DeleteConfirmationAction(private val activity: DetailProgramActivity) : () -> Unit {
    override fun invoke() {
        activity.showDeleteConfirmation()
    }
}
