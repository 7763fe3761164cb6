/*
 * Draws the statistic top bar as one row. It holds a bold title on the left and, when a filter is
 * present, a button on the right labelled with that filter's name that calls onDateClicked. With a
 * null filter only the title is shown.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.entity.ReportStatisticFilterItem

@Composable
internal fun TopBarContent(
    filter: ReportStatisticFilterItem?,
    activity: MofStatisticActivity,
    onDateClicked: () -> Unit,
) {
    // SpaceBetween together with the weighted spacer keeps the title at the start and the filter
    // button at the end.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.btn_statistik),
            modifier = Modifier.padding(start = 16.dp),
            color = colorResource(id = R.color.primary),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )

        // Weight 1 gives the spacer all the width left after the title and the button are
        // measured, which pushes the button to the right edge.
        Spacer(Modifier.fillMaxWidth().weight(1f))
        // Second TopBar button (Filter)
        filter?.let {
            activity.OutlinedFilterButton(
                text = it.name,
                modifier = Modifier.padding(end = 16.dp),
                onCLick = onDateClicked
            )
        }
    }
}
