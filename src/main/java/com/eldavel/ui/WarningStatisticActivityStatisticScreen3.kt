/*
 * Draws the statistic screen's body inside the padding the scaffold hands in. It is a Box holding
 * a progress spinner, shown only while the loading flag is true, and a LazyColumn whose items are
 * built by WarningStatisticActivityStatisticScreen31 from the same state holders. This class keeps
 * no state of its own: the holders are shared with the activity, and the loading flag and the
 * holders are passed on to the list content.
 */
package com.eldavel.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.eldavel.R
import com.eldavel.entity.ReportStatisticFilterItem

/** Scaffold body of the statistic screen: loading indicator over the statistic list. */
internal class WarningStatisticActivityStatisticScreen3(
    private val loadingDelegate: MutableState<Boolean>,
    private val uiStateDelegate: State<StatisticUiState?>,
    private val activity: WarningStatisticActivity,
    private val filterDelegate: MutableState<ReportStatisticFilterItem?>,
    private val chipSelectedDelegate: MutableState<ReportStatisticFilterItem?>,
    private val scrollState: ScrollState
) {
    /**
     * Declared as an operator invoke, so an instance can be called like a function with the
     * scaffold's inner padding.
     */
    @Composable
    operator fun invoke(it: PaddingValues) {
        Box(
            modifier = Modifier.padding(it)
        ) {
            // This reads the flag during composition, so changing it adds or removes the spinner
            // on the next recomposition.
            if (loadingDelegate.value) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(id = R.color.colorAccent)
                )
            }
            // The Box draws later children on top, so the list is drawn over the centred spinner
            // rather than under it.
            LazyColumn(
                content = WarningStatisticActivityStatisticScreen31(
                    uiStateDelegate,
                    activity,
                    filterDelegate,
                    chipSelectedDelegate,
                    loadingDelegate,
                    scrollState
                )
            )
        }
    }
}
