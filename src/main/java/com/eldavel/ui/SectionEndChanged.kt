/*
 * Text-change callback for the section end: it stores the new value, then reports both values as
 * (start, end). Note that its constructor takes the end state before the start state.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState

internal class SectionEndChanged(
    private val onSectionChange: (String, String) -> Unit,
    private val sectionEndState: MutableState<String>,
    private val sectionStartState: MutableState<String>
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        sectionEndState.value = it
        onSectionChange(
            sectionStartState.value,
            sectionEndState.value
        )
    }
}
