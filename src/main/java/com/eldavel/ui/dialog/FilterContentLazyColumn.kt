/*
 * Builds the dialog's lazy list content as a function object: three fixed rows first, then
 * optional status and order sections read from the current filter state. Every row is drawn by
 * composable methods on the fragment, so this class only decides which rows appear and in what
 * order.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

private class FilterContentLazyColumn(
    private val fragment: WarningSearchFilterFragment,
    private val filterDelegate: State<FilterState>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            fragment.HeaderTop()
        }

        lazyColumn.item {
            fragment.FilterSection(filterDelegate)
        }

        lazyColumn.item {
            fragment.DividerItem()
        }

        // A null or empty statuses list skips both its header and its rows.
        filterDelegate.value.statuses?.let { statuses ->
            if (statuses.isNotEmpty()) {
                lazyColumn.item { fragment.StatusesHeader() }
                lazyColumn.items(
                    count = statuses.size,
                    contentType = StatusContentType(statuses),
                    itemContent = StatusItemContent(statuses, fragment, statuses)
                )
            }
        }

        filterDelegate.value.orders?.let { orders ->
            if (orders.isNotEmpty()) {
                lazyColumn.item { fragment.OrdersHeader() }
                lazyColumn.item { fragment.OrdersDivider() }

                // Each order row receives a flag that is true except for the last row; with three
                // orders, indexes 0 and 1 get true and index 2 gets false.
                lazyColumn.items(
                    count = orders.size,
                    // The item is read, but no content type is given
                    contentType = { orders[it]; null },
                    itemContent = { index ->
                        val order = orders[index]
                        fragment.FilterItem(
                            order.name,
                            order.selected,
                            index < orders.size - 1,
                            FilterOrderClick(fragment, order)
                        )
                    }
                )
            }
        }
    }
}
