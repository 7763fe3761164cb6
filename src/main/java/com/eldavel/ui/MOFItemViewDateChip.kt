/*
 * Renders an order's application date as 14sp medium-weight text in a row; the class itself is a
 * row-scoped composable lambda, so it can be passed straight into a row content slot.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.eldavel.entity.MaterialOrder
import com.eldavel.util.Util
import java.util.Date

class MOFItemViewDateChip (
    private val order: MaterialOrder
) : @Composable RowScope.()->Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // dateApplication is passed to the millisecond Date constructor, so it is read as epoch
        // milliseconds before Util formats it as day and month.
        val formattedDate = Util.simpleFormattedDayMonth(Date(order.dateApplication))
        Text(text = formattedDate, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }

}
