/*
 * Returns a click handler that reports the order as filter 3, then sets showSubmitProgress even
 * when no listener is attached.
 */
package com.eldavel.ui.dialog

import com.eldavel.entity.FilterOrder

fun orderItemsIndexedClick(filterFragment: WarningSearchFilterFragment, order: FilterOrder): () -> Unit =
{
    filterFragment.filterListener?.onFilterSelected(3, order)
    filterFragment.showSubmitProgress = true
}
