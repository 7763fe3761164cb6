/*
 * Returns a click handler that reports the status as filter 4, then sets showSubmitProgress even
 * when no listener is attached.
 */
package com.eldavel.ui.dialog

import com.eldavel.entity.FilterStatus

fun statusItemsIndexedClick(filterFragment: WarningSearchFilterFragment, status: FilterStatus): () -> Unit =
{
    filterFragment.filterListener?.onFilterSelected(4, status)
    filterFragment.showSubmitProgress = true
}
