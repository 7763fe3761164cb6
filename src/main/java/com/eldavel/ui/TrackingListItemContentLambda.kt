/*
 * Renders one row of the lazy tracking list. It looks up the entry at the given index, casts it to
 * Tracking and draws it with the activity's TrackingItemView, with a click handler bound to that
 * entry.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldavel.entity.Tracking

// Lambda for itemContent in items() - extracted from TrackingListView
internal class TrackingListItemContentLambda(
    private val items: List<Any?>,
    private val activity: TrackingListActivity
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The cast fails at runtime if the entry at this index is null or not a Tracking.
        val tracking = items[index] as Tracking
        activity.TrackingItemView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 15.dp),
            tracking = tracking,
            onClick = TrackingListItemClick(
                activity = activity,
                tracking = tracking
            )
        )
    }
}
