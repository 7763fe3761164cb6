/*
 * Lazy-list item content that ignores its item scope and shows the activity's LoadMoreView.
 */
package com.eldavel.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class LoadMoreItemContent(
    private val activity: TrackingListActivity
) {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        activity.LoadMoreView()
    }
}
