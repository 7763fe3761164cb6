/*
 * Callable that shows the confirmation by setting its shared flag true.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState

class BottomBarShowConfirmation(
    private val showConfirmation: MutableState<Boolean>
) : () -> Unit{
    override fun invoke() {
        showConfirmation.value = true
    }
}
