/*
 * A clear callback that empties the query field and reruns route filtering with an empty string
 * over the current routes.
 */
package com.eldavel.ui.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class SearchQueryClearAction(
    private val fragment: SearchFilterFragment,
    private val searchQuery: MutableState<String>,
    private val filterDelegate: State<FilterState>
) : () -> Unit {
    override fun invoke() {
        searchQuery.value = ""
        // Mirrors SearchQueryChangedListener, using an empty query.
        fragment.reportViewModel.filterRoute("", filterDelegate.value.routes)
    }
}
