/*
 * Supplies the top bar's trailing action slot as a composable function object. When the activity
 * allows search, it shows one 40dp floating action button, and a click opens search suggestions
 * through TrackingListSearchClickLambda. Otherwise the row stays empty.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.eldavel.R

// Lambda for TopAppBar actions - extracted from TrackingListTopBarContentLambda
internal class TrackingListActionsLambda(
    private val activity: TrackingListActivity
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // isAllowSearch is read on each composition, so the button appears or disappears whenever
        // the bar recomposes with a different answer.
        if (activity.isAllowSearch()) {
            FloatingActionButton(
                onClick = TrackingListSearchClickLambda(activity),
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(40.dp),
                backgroundColor = colorResource(id = R.color.card_white_background),
                contentColor = colorResource(id = R.color.primary_color)
            ) {
            }
        }
    }
}
