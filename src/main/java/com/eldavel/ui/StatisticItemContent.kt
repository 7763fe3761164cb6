/*
 * Draws the progress row at a given index and opens that item's url in a webview when tapped. An
 * index outside the list throws.
 */
package com.eldavel.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.eldavel.entity.WarningStatisticProgress

internal class StatisticItemContent(
    private val items: List<WarningStatisticProgress>,
    private val activity: MofStatisticActivity,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        activity.MofProgressItemView(item, onClick = {
            activity.openWebview(item.url)
        })
    }
}
