/*
 * A callback that forwards a picked month value to the fragment's listener with code 1 and marks
 * submit progress.
 */
package com.eldavel.ui.dialog

import com.eldavel.entity.FilterDate

internal class DateFilterSelection(private val fragment: SearchFilterFragment) :
    (FilterDate) -> Unit {
    override fun invoke(value: FilterDate) {
        // filter type 1: month
        fragment.filterListener?.onFilterSelected(1, value)
        fragment.showSubmitProgress = true
    }
}
