/*
 * Hides the info dialog by passing false to ReportStatisticActivity.setInfoDialogVisible for the
 * given state.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState

internal class InfoDialogDismissAction(
    private val infoDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        ReportStatisticActivity.setInfoDialogVisible(infoDialog, false)
    }
}
