/*
 * Renders one remote report as an image card in a lazy-list row. The lambda gets a row index,
 * looks up the report in the captured list, and wraps it in padded card content.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldavel.entity.RemoteReport
import com.eldavel.ui.compose.RemoteReportWithImageCard

internal class RemoteReportItem(
    private val items: List<RemoteReport>,
    private val activity: InspectionReportActivity
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {

        val report = items[index]

        RemoteReportWithImageCard(
            modifier = Modifier.padding(
                start = 20.dp,
                top = 10.dp,
                end = 20.dp,
                bottom = 20.dp
            ),
            6,
            report = report
        ) {
            // The trailing lambda passes this row's report to the activity's detail view, so each
            // card opens its own report.
            activity.openDetail(report)
        }
    }
}
