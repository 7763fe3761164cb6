/*
 * A no-argument callback that writes true into the held Compose boolean state, so any composables
 * reading it recompose.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState

internal class ShowDeleteDialogTrueAction(showDeleteDialogState: MutableState<Boolean>) : () -> Unit {
    private val showDeleteDialog: MutableState<Boolean> = showDeleteDialogState
    override fun invoke() {
        showDeleteDialog.value = true
    }
}
