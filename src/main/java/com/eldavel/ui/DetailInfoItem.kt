/*
 * Wraps the contractor section in a DetailInfoViewer headed by the contractor label, with 20dp
 * padding on start, top and end. Its mainContent lambda builds a new DetailInfoContent from the
 * same state and activity, then invokes it with the lambda's receiver as the ColumnScope.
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
import com.eldavel.entity.DetailPeriodic
import com.eldavel.ui.compose.DetailInfoViewer

class DetailInfoItem(
    private val detailPeriodic: State<DetailPeriodic?>,
    private val activity: DetailPeriodicActivity
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {

        // This method never reads detailPeriodic.value. DetailInfoContent reads it, so the
        // contractor list tracks later changes to the state.
        DetailInfoViewer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 20.dp,
                    end = 20.dp
                ),
            headTitle = stringResource(R.string.label_contractor),
            mainContent = {
                DetailInfoContent(
                    detailPeriodic,
                    activity
                )(this)
            }
        )

    }

}
