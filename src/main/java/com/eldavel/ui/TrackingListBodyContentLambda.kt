/*
 * Builds the Scaffold body: a full-size box, padded by the Scaffold's insets, holds a column with
 * the date filter on top and the tracking list below. Picking a date resets paging and reloads
 * through TrackingListDateSelectedLambda. The list's retry reloads through
 * TrackingListRetryLambda, so both paths end in activity.retrieveData.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Lambda for Scaffold content - extracted from onCreate
internal class TrackingListBodyContentLambda(
    private val activity: TrackingListActivity
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Applying paddingValues keeps the content clear of the top bar the Scaffold measured;
        // without it the filter would sit under the bar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // matchParentSize sizes the column to the box without affecting the box's own
            // measurement, and the filter comes first so the list fills the space below it.
            Column(
                modifier = Modifier.matchParentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Date Filter Section
                activity.DateFilterSection(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    dateFilterState = activity.viewModel.listDateFilterState,
                    onDateSelected = TrackingListDateSelectedLambda(activity = activity)
                )

                // Tracking List Section
                activity.TrackingListView(
                    modifier = Modifier.fillMaxSize(),
                    onRetry = TrackingListRetryLambda(activity = activity)
                )
            }
        }
    }
}
