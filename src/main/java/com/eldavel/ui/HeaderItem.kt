/*
 * Shows the activity's HeaderTitle as one lazy-list item, passing the category name and noSlk of
 * the current DetailPeriodic. Both arguments are null while the state holds no DetailPeriodic.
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

class HeaderItem(
    private val activity: DetailPeriodicActivity,
    private val detailPeriodic: State<DetailPeriodic?>
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {

        // Both values are read from the state during composition, so a new DetailPeriodic
        // recomposes the header. Padding matches the other items: 20dp on start, top and end.
        activity.HeaderTitle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 20.dp,
                    end = 20.dp
                ),
            categoryName = detailPeriodic.value?.categoryName,
            noSlk = detailPeriodic.value?.noSlk
        )

    }

}
