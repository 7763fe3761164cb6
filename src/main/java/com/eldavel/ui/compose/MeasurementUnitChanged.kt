/*
 * Unit-change handler that stores the chosen unit and reports it alongside the stored size.
 */
package com.eldavel.ui.compose

import androidx.compose.runtime.MutableState

private class MeasurementUnitChanged(
    private val onSizeFilled: (String, String) -> Unit,
    private val selectedUnit: MutableState<String>,
    private val size: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Stored first, so later size changes report this unit.
        selectedUnit.value = it
        onSizeFilled.invoke(size.value, it)
    }
}
