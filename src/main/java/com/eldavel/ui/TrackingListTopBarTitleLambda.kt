/*
 * Shows the top bar title as text read from the activity's string resources, indented 16dp from
 * the start.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldavel.R

// Lambda for TopAppBar title - extracted from TrackingListTopBarContentLambda
internal class TrackingListTopBarTitleLambda(
    private val activity: TrackingListActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The string is looked up through the activity on each composition rather than held in a
        // field.
        val titleText = activity.getString(R.string.title_activity_vehicle_user)
        Text(
            text = titleText,
            modifier = Modifier.padding(start = 16.dp)
        )
    }
}
