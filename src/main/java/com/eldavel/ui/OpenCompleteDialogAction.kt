/*
 * Click handler that passes the shared completeDialog state and true to
 * DetailWarningReportScreen$lambda$3; CloseCompleteDialogAction passes false instead.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState

internal class OpenCompleteDialogAction(
    private val completeDialog: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        DetailWarningInboxActivity.`DetailWarningReportScreen$lambda$3`(
            completeDialog,
            true
        )
    }
}
