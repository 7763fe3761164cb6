/*
 * Text-change callback for the section start. It writes the new value into its state first, so
 * onSectionChange receives the updated start together with the current end.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState

internal class SectionStartChanged(
    private val onSectionChange: (String, String) -> Unit,
    private val sectionStartState: MutableState<String>,
    private val sectionEndState: MutableState<String>
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        sectionStartState.value = it
        onSectionChange(
            sectionStartState.value,
            sectionEndState.value
        )
    }
}
