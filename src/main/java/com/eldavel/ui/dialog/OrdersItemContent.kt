/*
 * Lazy-list item content that lays out every filter order in one horizontal row, with each chip
 * wired to its own selection action.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldavel.entity.FilterOrder

internal class OrdersItemContent(
    private val orders: List<FilterOrder>,
    private val fragment: SearchFilterFragment
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Items sit 5 dp apart, with 20 dp of start and bottom padding; an empty list leaves the
        // row with no children but still padded.
        Row(
            modifier = Modifier.padding(start = 20.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Each order gets an OrderSelectionAction built with that same item, so each chip's
            // action carries its own order.
            orders.forEach { item ->
                fragment.OrderItem(item, OrderSelectionAction(fragment, item))
            }
        }
    }

}
