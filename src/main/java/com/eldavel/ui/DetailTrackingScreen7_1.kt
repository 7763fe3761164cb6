/*
 * A no-argument callback that sets the shared openAlertDialogDelegate flag back to false.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState

class DetailTrackingScreen7_1(
    private val openAlertDialogDelegate: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        openAlertDialogDelegate.value = false
    }
}
