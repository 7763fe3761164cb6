/*
 * Draws one page of the tracking pager, picking its content from that page's ButtonMode and
 * rendering it through the activity's StartTrackingView. The click callback receives 0 from the
 * start view and 1 from the distance view, whatever the page index is.
 */
package com.eldavel.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.eldavel.R

// One page of the tracking pager: mode 0 starts tracking, any other mode shows the travelled distance.
@OptIn(ExperimentalFoundationApi::class)
private class TrackingPage(
    private val buttons: List<InspectionReportActivity.ButtonMode>,
    private val activity: InspectionReportActivity,
    private val onClick: (Int) -> Unit
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun invoke(
        scope: PagerScope,
        page: Int
    ) {
        // The page index reads the list directly, so it must be within buttons; any mode other
        // than 0 falls through to the distance view.
        when(buttons[page].mode) {
            0 -> {
                activity.StartTrackingView(
                    Modifier.fillMaxWidth(),
                    Icons.Default.PlayArrow,
                    stringResource(id = R.string.start_tracking),
                    stringResource(id = R.string.swipe_left_text)
                ) { onClick(0) }
            }
            else -> {
                // Only this view receives the badge count from the button mode.
                activity.StartTrackingView(
                    Modifier.fillMaxWidth(),
                    ImageVector.vectorResource(id = R.drawable.ic_action_direction),
                    stringResource(id = R.string.view_distance_travelled),
                    stringResource(id = R.string.swipe_right_text),
                    buttons[page].badgeCount
                ) { onClick(1) }
            }
        }
    }

}
