/*
 * Assembles the Scaffold's top bar by passing TopAppBar a new title, navigation icon and actions
 * object, each holding the activity.
 */
package com.eldavel.ui

import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Lambda for Scaffold topBar - extracted from onCreate
internal class TrackingListTopBarContentLambda(
    private val activity: TrackingListActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A transparent background with zero elevation lets the screen behind show through, with
        // no shadow under the bar.
        TopAppBar(
            title = TrackingListTopBarTitleLambda(activity),
            navigationIcon = TrackingListNavigationIconLambda(activity),
            actions = TrackingListActionsLambda(activity),
            backgroundColor = Color.Transparent,
            elevation = 0.dp
        )
    }
}
