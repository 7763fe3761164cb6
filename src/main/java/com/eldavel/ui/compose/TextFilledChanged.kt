/*
 * Change handler that keeps filledText in step with the field and forwards each new text to
 * onTextFilled.
 */
package com.eldavel.ui.compose

import androidx.compose.runtime.MutableState

private class TextFilledChanged(
    private val onTextFilled: (String) -> Unit,
    private val filledText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        filledText.value = it
        onTextFilled.invoke(it)
    }
}
