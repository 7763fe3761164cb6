/*
 * Handles a back press by reading the current screen mode: on the create-disaster screen it
 * returns to the disaster list, and in any other mode it closes the activity.
 */
package com.eldavel.ui

import androidx.compose.runtime.State
import com.eldavel.presentation.DisasterViewModel

class BackAction(
    private val activity: DisasterActivity,
    private val screenState: State<DisasterViewModel.ScreenState>
) : () -> Unit {
    override fun invoke() {
        when (screenState.value.screenMode) {
            DisasterViewModel.ScreenMode.CreateDisaster -> {
                activity.viewModel.changeMenuMode(DisasterViewModel.ScreenMode.DisasterList)
            }

            else -> {
                activity.finish()
            }
        }
    }
}
