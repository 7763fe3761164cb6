/*
 * Click handler for one sort order: it forwards the order to the fragment's listener, if one is
 * set, then shows submit progress.
 */
package com.eldavel.ui.dialog

import com.eldavel.entity.FilterOrder

class FilterContentOrderClick(
    private val fragment: SearchFilterFragment,
    private val order: FilterOrder,
) : () -> Unit {
    override fun invoke() {
        fragment.filterListener?.onFilterSelected(3, order)
        fragment.showSubmitProgress = true
    }
}
