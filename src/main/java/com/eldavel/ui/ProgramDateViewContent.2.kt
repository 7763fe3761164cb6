/*
 * Draws the label of one date cell as a column, padded by 5 dp, with the item's month above its
 * year.
 */
package com.eldavel.ui

import F1.FontWeight
import H0.Composer
import M1.dp
import M1.sp
import U0.Alignment
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.eldavel.entity.CalendarItem
import h0.Arrangement
import h0.Column
import v0.Text

internal class ProgramDateViewContent(
    private val item: CalendarItem
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, flags: Int) {
        Column(
            modifier = Modifier.padding(5.dp),
            verticalArrangement = Arrangement.b(),
            horizontalAlignment = Alignment.g()
        ) {
            // The month is shown as given, at the larger 18 sp size.
            Text(
                text = item.month,
                fontSize = 18.sp,
                fontWeight = FontWeight.e()
            )
            // The year is converted to text and drawn smaller at 12 sp, below the month.
            Text(text = item.year.toString(), fontSize = 12.sp)
        }
    }
}
