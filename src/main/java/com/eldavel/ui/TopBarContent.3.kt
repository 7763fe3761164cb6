/*
 * Lays out one full-width row with a bold red title at the start and, only when a filter is set,
 * an outlined filter button at the end. The button shows the filter's name. The caller's
 * onDateClicked handles its click, so this class keeps no state of its own.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.entity.ReportStatisticFilterItem

/**
 * Compone el contenido interno de la `TopAppBar` de estadísticas.
 */
internal class TopBarContent(
    private val title: String,
    private val filter: ReportStatisticFilterItem?,
    private val activity: ReportStatisticActivity,
    private val onDateClicked: () -> Unit,
) {
    @Composable
    fun Content() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 16.dp),
                color = colorResource(R.color.main_red),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            // weight(1f) gives the spacer all the width left over, which pushes the button against
            // the right edge.
            Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
            // With a null filter, only the title and the spacer are composed.
            if (filter != null) {
                // OutlinedFilterButton is a composable member of the activity, so it is called on
                // that instance with the filter name as its label.
                activity.OutlinedFilterButton(
                    filter.name,
                    Modifier.padding(end = 16.dp),
                    onClick = onDateClicked,
                )
            }
        }
    }
}
