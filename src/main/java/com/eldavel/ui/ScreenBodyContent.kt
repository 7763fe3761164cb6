/*
 * Hosts the bulk-delete screen body as a LazyColumn whose items come from BulkDeleteListContent,
 * sharing one form state, loading flag and activity.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

internal class ScreenBodyContent(
    private val formState: State<ProgramDeleteFormState>,
    private val topLoading: MutableState<Boolean>,
    private val activity: ProgramBulkDeleteActivity
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The caller's padding is applied once to the whole list, so every row is offset by it
        // together rather than each item separately.
        LazyColumn(modifier = Modifier.padding(padding)) {
            BulkDeleteListContent(formState, topLoading, activity).invoke(this)
        }
    }
}
