/*
 * Callable that hides the confirmation by setting its shared flag false.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState

class BottomBarHideConfirmation(
    private val showConfirmation: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showConfirmation.value = false
    }
}
