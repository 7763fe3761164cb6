package com.eldavel.ui

import androidx.compose.runtime.MutableState

// Sets the header action's dialog state to hidden.
internal class HeaderActionShowFalse(
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    /**
     * Same setter as HeaderActionShowTrue; passing false hides the dialog.
     */
    override fun invoke() {
        PeriodicTaskViewActivity.`HeaderAction$lambda$10`(showDialog, false)
    }
}
