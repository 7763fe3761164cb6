/*
 * Builds the per-index content for status rows, where each index looks up its status and draws a
 * FilterItem.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.eldavel.entity.FilterStatus

/**
 * hasDivider depends on the size of statuses, not items. For example, with 3 statuses, only
 * indexes 0 and 1 get a divider.
 */
fun itemsIndexedItemContent(
    items: List<FilterStatus>,
    filterFragment: WarningSearchFilterFragment,
    statuses: List<FilterStatus>
): @Composable LazyItemScope.(Int) -> Unit =
{ index ->
    val item = items[index]
    filterFragment.FilterItem(
        item.name, item.selected, hasDivider = index < statuses.size - 1,
        statusItemsIndexedClick(filterFragment, item)
    )
}
