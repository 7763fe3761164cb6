/*
 * Quantity handler that takes whole numbers under 1000, storing and reporting valid input with the
 * unit and flagging other input through the error state.
 */
package com.eldavel.ui.compose

import androidx.compose.runtime.MutableState

private class MofQuantityChanged (
    private val pattern: Regex,
    private val onSizeFilled: (String, String) -> Unit,
    private val size: MutableState<String>,
    private val selectedUnit: MutableState<String>,
    private val error: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Text containing a dot goes down the clearing branch, so "1.5" empties the field and
        // clears the error rather than raising it.
        if (it.isNotEmpty() && !it.contains(".")) {
            var err = false
            // E.g. "999" is stored and reported; "1000" sets the error while the old size stays.
            if (pattern.matches(it) && it.toFloat() < 1000f) {
                size.value = it
                onSizeFilled.invoke(it, selectedUnit.value)
            } else err = true
            error.value = err
        } else {
            size.value = ""
            onSizeFilled.invoke(size.value, selectedUnit.value)
            error.value = false
        }
    }
}
