/*
 * Click handler that passes the shared deleteDialog state and false to
 * DetailWarningReportScreen$lambda$6, keeping no state of its own.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState

internal class CloseDeleteDialogAction(
    private val deleteDialog: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        DetailWarningInboxActivity.`DetailWarningReportScreen$lambda$6`(
            deleteDialog,
            false
        )
    }
}
