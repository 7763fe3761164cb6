/*
 * Draws one row of the local draft list: it takes the Report at index and shows it as a full-width
 * draft card with 20dp side and bottom insets. A tap opens that report's detail through the
 * callback built by DraftReportClick.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldavel.entity.Report
import com.eldavel.ui.compose.DraftReportCard

@Composable
internal fun LocalItemContent(
    items: List<Report>,
    fragment: HomeFragment,
    index: Int
) {
    val item = items[index]
    DraftReportCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 20.dp,
                end = 20.dp,
                bottom = 20.dp,
            ),
        item = item,
        onClick = DraftReportClick(fragment, item)
    )
}
