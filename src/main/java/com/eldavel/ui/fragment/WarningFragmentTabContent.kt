/*
 * Composable body for the fragment that picks a screen by the current tab index, fills the width
 * inside the given padding, and wires that screen's refresh callback.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class WarningFragmentTabContent(private val fragment: WarningFragment):
    @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Index 0 shows the report screen refreshed through getWarningReport; any other index,
        // such as 1, shows the site screen refreshed through getWarningSite.
        if(fragment.tabIndex == 0) {
            fragment.WarningReport(modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues), onRefresh = WarningReportAction(fragment))
        } else {
            fragment.WarningSite(modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues), onRefresh = WarningSiteAction(fragment))
        }
    }
}
