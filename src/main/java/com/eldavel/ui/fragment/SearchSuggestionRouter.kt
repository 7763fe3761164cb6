/*
 * Turns a chosen search suggestion into a daily-report search screen, building the intent with the
 * home fragment's factory and starting it from the dialog.
 */
package com.eldavel.ui.fragment

import com.eldavel.entity.SearchTerm
import com.eldavel.entity.TermItem
import com.eldavel.ui.dialog.SearchSuggestionFragment

class SearchSuggestionRouter(private val fragment: HomeFragment, private val suggestionFragment: SearchSuggestionFragment) : SearchSuggestionFragment.SuggestionListener {
    override fun onSuggestionSelected(
        searchTerm: SearchTerm,
        term: TermItem
    ) {
        // Only the term type and term item vary; the other arguments are fixed at 0 and null.
        suggestionFragment.startActivity(fragment.intentFactory.createIntentDailyReportSearchActivity(suggestionFragment.requireContext(), 0, searchTerm.type, term, null))
    }

}
