/*
 * Passes the whole current DetailPeriodic, which may be null, to the activity's LocationView as a
 * full-width lazy-list item.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldavel.entity.DetailPeriodic

class LocationItem(
    private val activity: DetailPeriodicActivity,
    private val detailPeriodic: State<DetailPeriodic?>
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        // Only start and end padding of 20dp are set. Unlike the header and work items, there is
        // no top padding.
        activity.LocationView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    end = 20.dp
                ),
            detailPeriodic.value
        )
    }

}
