package com.eldavel.ui

import androidx.compose.runtime.MutableState

// Sets the header action's dialog state to shown.
internal class HeaderActionShowTrue(
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    /**
     * Shares one setter with HeaderActionShowFalse; only the flag differs.
     */
    override fun invoke() {
        PeriodicTaskViewActivity.`HeaderAction$lambda$10`(showDialog, true)
    }
}
