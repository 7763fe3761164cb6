/*
 * Builds the header of the detail bottom sheet in a ConstraintLayout, with a title, a close button
 * at the top end and a full-width divider under the title. The title comes from the report type,
 * or from the selected bar in DetailBar mode. Close hides the sheet from a coroutine. The scope's
 * helper hash is recorded before layout so onHelpersChanged is scheduled only when helpers change.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.eldavel.R
import com.eldavel.presentation.ReportStatisticViewModel.ReportStatisticUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

internal class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val activity: ReportStatisticActivity,
    private val detailBottomSheetModeDelegate: MutableState<ReportStatisticActivity.BsDetailMode>,
    private val uiStateDelegate: State<ReportStatisticUiState>,
    private val sheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Tracks content and helper changes the way ConstraintLayout does
        contentTracker.value = Unit
        // The hash is read before reset so it can be compared with the value after the children
        // below have registered their constraints again.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
            val (bar, label, card) = createRefs()
            // "grass" and "drain" give the same fixed title as the default; only other report
            // types in DetailBar mode use the bar title, which becomes an empty string when no bar
            // is selected.
            val barTitle = when (activity.reportType) {
                "grass" -> stringResource(id = R.string.trip_report)
                "drain" -> stringResource(id = R.string.trip_report)
                else -> if (detailBottomSheetModeDelegate.value == ReportStatisticActivity.BsDetailMode.DetailBar) {
                    uiStateDelegate.value.selectedBar?.title ?: ""
                } else stringResource(id = R.string.trip_report)
            }
            Text(
                text = barTitle,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                modifier = Modifier
                    .constrainAs(bar) { width = Dimension.fillToConstraints }
                    .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 16.dp)
            )

            // hide() is a suspending call that runs while the sheet animates, so it is launched in
            // the given coroutine scope rather than run in the click handler.
            IconButton(
                onClick = { coroutineScope.launch { sheetState.hide() } },
                modifier = Modifier
                    .constrainAs(card) {
                        // With its top linked to the parent and its bottom to the divider, the
                        // button is centred vertically between the sheet edge and the divider.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        bottom.linkTo(label.top)
                    }
                    .padding(end = 10.dp)
                    .drawWithContent { drawContent() }
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(label) {
                        // The divider sits directly under the title, so the title's bottom padding
                        // sets the gap.
                        top.linkTo(bar.bottom)
                        width = Dimension.fillToConstraints
                    },
                thickness = 1.dp
            )
        }
        // SideEffect runs after the composition is applied, so the callback is scheduled only in a
        // pass where the helper hash changed.
        if (scope.helpersHashCode != helpersHashCode) SideEffect(onHelpersChanged)
    }
}
