/*
 * Shows an order's status name as 14sp medium-weight text; as a row-scoped composable lambda, it
 * fills a row content slot directly.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.eldavel.entity.MaterialOrder

class MOFItemViewStatusChip (
    private val order : MaterialOrder
) : @Composable RowScope.()->Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The text comes straight from statusName, with no mapping or fallback.
        Text(text = order.statusName, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }
}
