/*
 * Click handler that opens the activity's company selection dialog when invoked.
 */
package com.eldavel.ui

internal class CompanySelectionClick(private val activity: ProgramBulkDeleteActivity) {
    operator fun invoke() {
        activity.showCompanySelectionDialog()
    }
}
