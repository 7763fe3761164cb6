/*
 * Builds the top bar content as one full-width row. It holds an optional underlined type label
 * that calls onTypeClicked, a dropdown arrow, a weighted spacer, and an optional outlined date
 * button from the activity that calls onDateClicked. Type and filter are fixed vals read only for
 * their names, so showing other values needs a new instance.
 */
package com.eldavel.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.entity.ReportStatisticFilterItem

/** Top bar content: type chooser on the left, date filter button on the right. */
internal class WarningStatisticActivityTopBar1(
    private val type: ReportStatisticFilterItem?,
    private val filter: ReportStatisticFilterItem?,
    private val onTypeClicked: Function0<Unit>,
    private val activity: WarningStatisticActivity,
    private val onDateClicked: Function0<Unit>
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // If type is null, no label is drawn, but the dropdown arrow is still shown at the
            // start of the row.
            type?.let {
                Text(
                    text = it.name,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .clickable(onClick = remember(onTypeClicked) {
                            // Because remember is keyed on onTypeClicked, the same wrapper is
                            // reused across recompositions and a new one is built only when a
                            // different callback is passed in.
                            WarningStatisticActivityTopBarTypeClick(onTypeClicked)
                        }),
                    color = colorResource(id = R.color.colorAccent),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                )
            }
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = "dropdown",
                tint = colorResource(id = R.color.colorAccent)
            )
            // With weight(1f), the spacer takes all the width left in the Row, which pushes the
            // date button to the right edge.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
            // If filter is null, no button is drawn and the spacer still fills the rest of the
            // row.
            filter?.let {
                // The filter's name is the button label. The 16 dp end padding matches the 16 dp
                // start padding of the type label.
                activity.OutlinedFilterButton(
                    it.name,
                    modifier = Modifier
                        .padding(end = 16.dp),
                    onClick = onDateClicked
                )
            }
        }
    }
}
