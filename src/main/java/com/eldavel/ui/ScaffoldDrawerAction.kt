/*
 * Opens the scaffold's drawer. DrawerState.open() suspends while it animates, so the call is
 * launched in the given coroutine scope.
 */
package com.eldavel.ui

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScaffoldDrawerAction(
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : (() -> Unit) {
    override fun invoke() {
        coroutineScope.launch {
            scaffoldState.drawerState.open()
        }
    }
}
