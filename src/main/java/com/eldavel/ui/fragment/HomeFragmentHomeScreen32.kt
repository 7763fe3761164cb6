/*
 * Refresh handler that acts only when localReport is empty: it shows refreshing, resets page to 1
 * and reloads the daily report, and otherwise does nothing.
 */
package com.eldavel.ui.fragment

import androidx.compose.runtime.State

internal class HomeFragmentHomeScreen32(
    private val fragment: HomeFragment,
    private val homeState: State<HomeUiModel>
) : () -> Unit {
    override fun invoke() {
        if (homeState.value.localReport.isEmpty()) {
            fragment.setRefreshing(true)
            fragment.page = 1
            fragment.getDailyReport()
        }
    }
}
