/*
 * Builds the cost section: a titled DetailInfoViewer holding two CostProjectItem rows, the first
 * for priceSlk and the second for price. Both values come from the shared DetailPeriodic state,
 * and the hosting activity draws the rows.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eldavel.R
import com.eldavel.entity.DetailPeriodic
import com.eldavel.ui.compose.DetailInfoViewer
import com.eldavel.util.Util

/**
 * Keeps the activity only to reach its CostProjectItem composable, so each instance needs the
 * activity it is shown in.
 */
class CostInfoItem(
    private val activity : DetailPeriodicActivity,
    private val detailPeriodicState : State<DetailPeriodic?>
) {

    @Composable
    operator fun invoke(owner : LazyItemScope){
        // Each amount goes through toString and then Util.currencyFormat. A null detail or a null
        // amount leaves costValue null instead of formatting it. isLast marks the second row as
        // the end of the section.
        DetailInfoViewer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp),
            title = stringResource(R.string.cost),
            menuItems = {
                val detailPeriodic = detailPeriodicState.value
                activity.CostProjectItem(
                    title = stringResource(R.string.budget),
                    costValue = detailPeriodic?.priceSlk?.toString()?.let { Util.currencyFormat(it) },
                )
                val detailPeriodic1 = detailPeriodicState.value
                activity.CostProjectItem(
                    title = stringResource(R.string.dks_budget),
                    costValue = detailPeriodic1?.price?.toString()?.let { Util.currencyFormat(it) },
                    isLast = true
                )
            }
        )
    }

}
