/*
 * Lists each work method string of the current DetailPeriodic as a PeriodicWorkTypeItemCard inside
 * a titled DetailInfoViewer. When there are none, it shows a single empty-text placeholder. The
 * state is read inside menuItems, so the list is rebuilt when the detail changes.
 */
package com.eldavel.ui

import F1.q_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.entity.DetailPeriodic
import com.eldavel.entity.WorkMethod
import com.eldavel.ui.compose.DetailInfoViewer
import com.eldavel.ui.compose.PeriodicWorkTypeItemCard
import v0.r1_2

class WorkMethodItem(
    private val detailPeriodicState : State<DetailPeriodic?>
) {

    @Composable
    operator fun invoke(owner : LazyItemScope){
        DetailInfoViewer(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 20.dp, end = 20.dp),
            title = stringResource(R.string.work_method),
            menuItems = {
                val detailPeriodic = detailPeriodicState.value
                if(!detailPeriodic?.workMethod.isNullOrEmpty()) {
                    // A null detail, a null list and an empty list all take the placeholder
                    // branch. Each string is wrapped in a WorkMethod made from its index, the
                    // string, an empty list and 1. borderBottom is true for every card except the
                    // last: with three methods, indices 0 and 1 get a border and index 2 does not.
                    // The action is empty.
                    detailPeriodic?.workMethod.orEmpty().forEachIndexed { index, item ->
                        PeriodicWorkTypeItemCard(
                            modifier = Modifier.fillMaxWidth(),
                            value = WorkMethod(index, item, emptyList(), 1),
                            borderBottom = (index < detailPeriodic?.workMethod.orEmpty().size-1),
                            false,
                            action = {

                            }
                        )
                    }
                }else {
                    // The placeholder uses the empty string resource, drawn in colorSecondary at
                    // 15sp. Its 28dp top and bottom padding gives the empty section some height.
                    r1_2.b(
                        modifier = Modifier
                            .padding(start = 20.dp, top = 28.dp, bottom = 28.dp),
                        text = stringResource(R.string.empty),
                        color = colorResource(R.color.colorSecondary),
                        fontSize = 15.sp,
                        fontWeight = q_2.b.b()
                    )
                }
            }
        )
    }

}
