/*
 * A no-argument callback that reports its stored category to the fragment's filter listener, then
 * sets the progress flag.
 */
package com.eldavel.ui.dialog

import com.eldavel.entity.FilterCategory

internal class CategorySelectedAction(
    private val fragment: SearchFilterFragment,
    private val item: FilterCategory
) : () -> Unit {
    override fun invoke() {
        // filter type 2: category
        fragment.filterListener?.onFilterSelected(2, item)
        // The flag is set even when filterListener is null, because the safe call only skips the
        // report.
        fragment.showSubmitProgress = true
    }
}
