/*
 * A no-argument callback that sets the shared openAlertDialogDelegate flag to true.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState

class DetailTrackingScreen6_1_3_1(
    private val openAlertDialogDelegate: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        openAlertDialogDelegate.value = true
    }
}
