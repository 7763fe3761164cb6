/*
 * Row slot content that renders the disaster's creation time as 12sp medium-weight text. createdAt
 * is wrapped in java.util.Date, so it is read as milliseconds since the epoch, and the result is
 * formatted by Util.simpleFormattedDayMonth.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.eldavel.entity.Disaster
import com.eldavel.util.Util
import java.util.Date

class DisasterDateLabel(
    private val disaster: Disaster,
) : (@Composable RowScope.() -> Unit) {

    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            modifier = Modifier,
            text = Util.simpleFormattedDayMonth(Date(disaster.createdAt)),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
