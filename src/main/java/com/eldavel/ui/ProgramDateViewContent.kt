/*
 * Renders a millisecond timestamp as a centred two-line date label: a large bold line from Util's
 * month formatter above a smaller line from its year formatter.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.eldavel.util.Util
import java.util.Date

class ProgramDateViewContent (private val item : Long) {
    @Composable
    fun ColumnScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .align(alignment = Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Date(long) reads item as milliseconds since the epoch, and each Text builds its own
            // Date from it.
            Text(
                text = Util.formattedDateMonthOnly(Date(item)),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = Util.formattedDateYearOnly(Date(item)),
                fontSize = 12.sp
            )
        }
    }
}
