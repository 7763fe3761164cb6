/*
 * Renders one row of the warning inbox list. The report at the given index becomes a remote report
 * card, and opening the card hands that same report to the fragment's detail view.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldavel.entity.WarningInbox
import com.eldavel.ui.compose.RemoteReportWithImageCard

internal class WarningReportItem(
    private val items: List<WarningInbox>,
    private val fragment: WarningFragment
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The index must lie within items, or the list lookup throws.
        val report = items[index]
        RemoteReportWithImageCard(
            modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp),
            report = report,
            onOpen = { fragment.openDetail(report) }
        )
    }
}
