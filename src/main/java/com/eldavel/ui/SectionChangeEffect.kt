/*
 * Effect body that passes the current section start and end values, in that order, to
 * onSectionChange each time it is launched.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class SectionChangeEffect(
    private val onSectionChange: (String, String) -> Unit,
    private val sectionStartState: MutableState<String>,
    private val sectionEndState: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onSectionChange(
            sectionStartState.value,
            sectionEndState.value
        )
    }
}
