/*
 * Builds grouped search suggestions: for each SearchTerm, a title row and then one row per
 * TermItem. The title is added only when termList has items, so an empty term shows nothing.
 * Tapping an item row calls action with both the term and the item. The last row of each group
 * hides its divider.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.SearchTerm
import com.eldavel.entity.TermItem
import com.eldavel.epoxy.model.InspectionSubTitleView_
import com.eldavel.epoxy.model.InspectionTitleView_

class SearchSuggestionController(val action: (SearchTerm, TermItem?) -> Unit) :
    TypedEpoxyController<List<SearchTerm>>() {
    override fun buildModels(terms: List<SearchTerm>) {
        terms.forEach { term ->
            InspectionTitleView_()
                .id(term.searchTermId)
                .title(term.name)
                .addIf(term.termList.isNotEmpty(), this)

            term.termList.forEachIndexed { index, item ->
                InspectionSubTitleView_()
                    .id(term.searchTermId, item.termId)
                    .title(item.name)
                    .viewAction {
                        action.invoke(term, item)
                    }
                    .hideDivider(index == term.termList.size - 1)
                    .addTo(this)
            }
        }
    }
}
