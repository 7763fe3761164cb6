/*
 * A text-change callback that stores the new query and asks the fragment's view model to filter
 * the current routes with it.
 */
package com.eldavel.ui.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class SearchQueryChangedListener(
    private val fragment: SearchFilterFragment,
    private val searchQuery: MutableState<String>,
    private val filterDelegate: State<FilterState>
) : (String) -> Unit {
    override fun invoke(query: String) {
        // The field is written first, so the typed text is kept before any filtering runs.
        searchQuery.value = query
        fragment.reportViewModel.filterRoute(query, filterDelegate.value.routes)
    }
}
