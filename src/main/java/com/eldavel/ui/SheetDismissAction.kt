/*
 * Callback that hides a modal bottom sheet and does nothing when the sheet is not visible.
 */
package com.eldavel.ui

import Db.Function0
import Nb.CoroutineScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class SheetDismissAction(
    val state: ModalBottomSheetState,
    val coroutineScope: CoroutineScope,
) : Function0<Unit> {
    override fun invoke() {
        if (state.isVisible) {
            // hide suspends, so it must run in a coroutine on the given scope.
            coroutineScope.launch {
                state.hide()
            }
        }
    }
}
