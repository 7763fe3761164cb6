/*
 * Handles a tap on a year entry: it passes the entry to the fragment's listener, if one is set,
 * and shows submit progress.
 */
package com.eldavel.ui.dialog

import com.eldavel.entity.CommonFilterItem

class FilterContentYearItemClick(
    private val fragment: SearchFilterFragment,
) : (CommonFilterItem) -> Unit {
    override fun invoke(item: CommonFilterItem) {
        fragment.filterListener?.onFilterSelected(8, item)
        fragment.showSubmitProgress = true
    }
}
