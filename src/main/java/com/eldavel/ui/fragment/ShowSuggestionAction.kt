/*
 * Opens the search suggestion dialog as a child of the home fragment, setting its router listener
 * before the dialog is shown.
 */
package com.eldavel.ui.fragment

import com.eldavel.ui.dialog.SearchSuggestionFragment

class ShowSuggestionAction(private val homeFragment: HomeFragment): () -> Unit {
    override operator fun invoke() {
        val fragment = SearchSuggestionFragment.create("report_v2")
        fragment.suggestionListener = SearchSuggestionRouter(homeFragment, fragment)
        fragment.show(homeFragment.childFragmentManager, "suggestion-fragment")
    }

}
