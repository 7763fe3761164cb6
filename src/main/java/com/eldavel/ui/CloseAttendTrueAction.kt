/*
 * A no-argument callback that sets the supplied Compose boolean state to true each time it runs.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState

internal class CloseAttendTrueAction(closeAttendState: MutableState<Boolean>) : () -> Unit {
    private val closeAttend: MutableState<Boolean> = closeAttendState
    override fun invoke() {
        closeAttend.value = true
    }
}
