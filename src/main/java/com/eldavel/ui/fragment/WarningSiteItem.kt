/*
 * Renders one row of the site list as a draft report card. Opening the card starts the site task
 * activity for that report, using an intent that the fragment's intent factory builds from the
 * fragment's context.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldavel.entity.Report
import com.eldavel.ui.compose.DraftReportCard

internal class WarningSiteItem(
    private val items: List<Report>,
    private val fragment: WarningFragment
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The index must lie within items, or the lookup throws.
        val report = items[index]
        // requireContext throws if the fragment is no longer attached when the card is tapped.
        DraftReportCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp),
            report = report,
            onOpen = {
                fragment.startActivity(
                    fragment.intentFactory.createIntentWarningSiteTaskActivity(fragment.requireContext(), report)
                )
            }
        )
    }
}
