/*
 * Change handler that stores the text in the shared value state before passing it on to
 * onValueChanged.
 */
package com.eldavel.ui.compose

import androidx.compose.runtime.MutableState

private class SectionInputValueChanged(
    private val onValueChanged: (String) -> Unit,
    private val value: MutableState<String>
) : (String) -> Unit {
    override fun invoke(validText: String) {
        value.value = validText
        onValueChanged.invoke(validText)
    }
}
