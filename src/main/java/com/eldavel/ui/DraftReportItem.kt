/*
 * Renders one draft inspection report as a lazy-list row. The lambda gets a row index, looks up
 * the report in the captured list, and shows it as a padded card. Clicking the card opens that
 * draft through the activity.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldavel.entity.InspectionReport
import com.eldavel.ui.compose.DraftReportCard

internal class DraftReportItem(
    private val items: List<InspectionReport>,
    private val activity: InspectionReportActivity
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {

        // The index must be below items.size, or the lookup throws.
        val report = items[index]

        DraftReportCard(
            modifier = Modifier.padding(
                start = 20.dp,
                top = 10.dp,
                end = 20.dp,
                bottom = 20.dp
            ),
            report = report,
            onClick = { activity.openDraft(report) }
        )
    }
}
