/*
 * Renders one chip label by reading the indexed day's day field as epoch milliseconds and
 * formatting it day-only through Util, at 14sp.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.eldavel.entity.ProgramDays
import com.eldavel.util.Util
import java.util.Date

internal class ChipLabel(private val list: List<ProgramDays>, private val index: Int) {
    @Composable
    operator fun RowScope.invoke() {
        Text(Util.formattedDateDayOnly(Date(list[index].day)), fontSize = 14.sp)
    }
}
