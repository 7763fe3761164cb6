/*
 * Unit-change handler that stores the chosen unit and clears the size, reporting neither change.
 */
package com.eldavel.ui.compose

import androidx.compose.runtime.MutableState

private class MofUnitChanged(
    private val selectedUnit: MutableState<String>,
    private val size: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        selectedUnit.value = it
        size.value = ""
    }
}
