/*
 * Click handler that only sets the shared deleteDialog state to true.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState

class ShowDeleteDialog(
    private val deleteDialog: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        deleteDialog.value = true
    }
}
