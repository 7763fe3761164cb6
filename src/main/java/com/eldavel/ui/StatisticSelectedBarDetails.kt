/*
 * Shows three summary boxes for the selected bar. They hold the bar's all, incomplete and complete
 * counts, each with its own icon and title. When uiState has no selected bar, the row is still
 * laid out but stays empty. The view refreshes whenever the selected bar in the state changes.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.eldavel.R

internal class StatisticSelectedBarDetails(
    private val uiStateDelegate: State<MOFStatisticScreenUIState>,
    private val activity: MofStatisticActivity,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)) {
            // Each box has weight 1f, so the three share the width equally. The edge paddings
            // combine into gaps between boxes: the first box has end 5dp, the middle box has start
            // and end 5dp, and the last box has start 5dp. That gives 10dp between neighbours and
            // no extra space at the outer edges beyond the row's 20dp.
            uiStateDelegate.value.selectedBar?.also { selectedBar ->

                activity.CategoryBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(end = 5.dp),
                    icon = ImageVector.vectorResource(R.drawable.ic_bag_gray),
                    title = stringResource(R.string.all_work),
                    value = selectedBar.all
                )

                activity.CategoryBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = 5.dp, end = 5.dp),
                    icon = ImageVector.vectorResource(R.drawable.ic_box_cross_orange),
                    title = stringResource(R.string.incomplete_work),
                    value = selectedBar.incomplete
                )

                activity.CategoryBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = 5.dp),
                    icon = ImageVector.vectorResource(R.drawable.ic_bag_green),
                    title = stringResource(R.string.complete_work),
                    value = selectedBar.complete
                )
            }
        }
    }
}
