/*
 * Click handler that passes the shared completeDialog state and false to
 * DetailWarningReportScreen$lambda$3, the counterpart of OpenCompleteDialogAction.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState

internal class CloseCompleteDialogAction(
    private val completeDialog: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        DetailWarningInboxActivity.`DetailWarningReportScreen$lambda$3`(
            completeDialog,
            false
        )
    }
}
