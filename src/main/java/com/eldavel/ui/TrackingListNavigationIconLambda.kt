/*
 * Supplies the top bar's leading slot: a 40dp floating action button, inset 16dp from the start.
 * Its click finishes the activity through TrackingListBackClickLambda, so it acts as the back
 * button.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.eldavel.R

// Lambda for TopAppBar navigationIcon - extracted from TrackingListTopBarContentLambda
internal class TrackingListNavigationIconLambda(
    private val activity: TrackingListActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Size and colours match the search button in the actions slot, so both bar buttons look
        // alike.
        FloatingActionButton(
            onClick = TrackingListBackClickLambda(activity),
            modifier = Modifier
                .padding(start = 16.dp)
                .size(40.dp),
            backgroundColor = colorResource(id = R.color.card_white_background),
            contentColor = colorResource(id = R.color.primary_color)
        ) {
        }
    }
}
