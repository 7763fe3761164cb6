/*
 * Draws one row of the daily report list: it takes the RemoteReport at index from items and shows
 * it as a full-width card. Tapping the card passes that same report to fragment.openDetailReport.
 * The index must be inside items, or the lookup throws.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldavel.entity.RemoteReport
import com.eldavel.ui.compose.RemoteReportWithImageCard

@Composable
internal fun DailyItemContent(
    items: List<RemoteReport>,
    fragment: HomeFragment,
    index: Int
) {
    val item = items[index]
    // There are 20dp side insets and a 24dp bottom gap, so consecutive daily cards sit 24dp apart.
    // Local draft cards use a 20dp bottom gap instead.
    RemoteReportWithImageCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 20.dp,
                end = 20.dp,
                bottom = 24.dp,
            ),
        item = item,
        onClick = {
            fragment.openDetailReport(item)
        }
    )
}
