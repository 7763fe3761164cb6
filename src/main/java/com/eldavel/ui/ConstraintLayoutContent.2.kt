/*
 * Packs what a constraint layout body needs into one composable lambda: the layout scope, the
 * constraint-set channel, the start and end sets, and the statistic screen's activity, sheet mode,
 * UI state, sheet state and coroutine scope.
 */
package com.eldavel.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.eldavel.presentation.ReportStatisticViewModel.ReportStatisticUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import v0.A0_2

class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val activity: ReportStatisticActivity,
    private val detailBottomSheetMode: MutableState<ReportStatisticActivity.BsDetailMode>,
    private val uiState: State<ReportStatisticUiState>,
    private val sheetState: A0_2,
    private val coroutineScope: CoroutineScope,
) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        // The measure policy reads this same tracker, so this write is what can tie its
        // measurement to recomposition of this body.
        contentTracker.value = Unit
        throw NullPointerException()
    }
}
