/*
 * Text-change handler for a size field that stores accepted input and reports it with the
 * currently selected unit.
 */
package com.eldavel.ui.compose

import androidx.compose.runtime.MutableState

private class MeasurementSizeChanged(
    private val pattern: Regex,
    private val onSizeFilled: (String, String) -> Unit,
    private val size: MutableState<String>,
    private val selectedUnit: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it.isNotEmpty()) {
            // Text failing the pattern is ignored, so the stored size stays as before and nothing
            // is reported; clearing the field resets and reports an empty size.
            if (pattern.matches(it)) {
                size.value = it
                onSizeFilled.invoke(it, selectedUnit.value)
            }
        } else {
            size.value = ""
            onSizeFilled.invoke("", selectedUnit.value)
        }
    }
}
