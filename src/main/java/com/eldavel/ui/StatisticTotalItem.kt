/*
 * Lazy-list item that shows the total width text, or an empty string when that text is null.
 */
package com.eldavel.ui

import androidx.compose.runtime.Composable
import com.eldavel.ui.compose.StatisticTotalNumber
import i0.LazyItemScope

class StatisticTotalItem(val totalWidth: String?) {
    @Composable
    operator fun invoke(lazyListScope: LazyItemScope) {
        StatisticTotalNumber(totalWidth ?: "")
    }
}
