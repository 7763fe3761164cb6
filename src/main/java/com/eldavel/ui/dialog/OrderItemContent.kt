package com.eldavel.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.eldavel.entity.FilterOrder

/**
 * Draws one sort order's label in a row. A selected order is bold, and long names are cut to one
 * ellipsized line.
 */
private class OrderItemContent(val order: FilterOrder) {
    @Composable
    operator fun invoke(ButtonContent: RowScope) {
        Text(
            text = order.name,
            fontSize = 12.sp,
            fontWeight = if (order.selected) FontWeight.Bold else FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}
