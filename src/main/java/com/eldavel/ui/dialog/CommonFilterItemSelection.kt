/*
 * A single-argument callback that passes each picked item to the fragment's listener with code 7,
 * then turns on submit progress.
 */
package com.eldavel.ui.dialog

import com.eldavel.entity.CommonFilterItem

internal class CommonFilterItemSelection(private val fragment: SearchFilterFragment) :
    (CommonFilterItem) -> Unit {
    override fun invoke(value: CommonFilterItem) {
        // filter type 7: date item
        fragment.filterListener?.onFilterSelected(7, value)
        // Set whether or not a listener exists.
        fragment.showSubmitProgress = true
    }

}
