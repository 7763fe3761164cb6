/*
 * Builds one tracking row inside a constraint layout scope: a date badge at the top-left, the
 * username beside it, a divider under the badge, and a row of three totals under that divider. The
 * scope is reset before its refs are created, so the constraints are rebuilt from scratch on every
 * recomposition. Comparing the helpers hash from before and after this rebuild decides whether
 * onHelpersChanged is scheduled.
 */
package com.eldavel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.eldavel.R
import com.eldavel.entity.Tracking
import com.eldavel.util.Util
import java.util.Date

@Composable
fun ConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    tracking: Tracking,
    activity: TrackingListActivity,
) {
    // Writing the tracker invalidates the measurement whenever this content recomposes
    contentTracker.value = Unit
    // Captured before reset, so the check at the end can tell whether this pass changed the
    // helpers.
    val previousHelpersHashCode = scope.helpersHashCode
    scope.reset()
    with(scope) {
        // The four refs are, in order, badge, username, divider and totals row, and each is bound
        // to one child through constrainAs.
        val (dateRef, usernameRef, dividerRef, totalInfoRef) = createRefs()
        Column(
            modifier = Modifier
                .size(50.dp)
                .background(colorResource(2131099732), RoundedCornerShape(8.dp))
                .constrainAs(dateRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = Util.formattedDateDayOnly(Date(tracking.date)),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

            Text(
                text = Util.formattedDateMonthOnly(Date(tracking.date)),
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Text(
            text = tracking.username ?: "",
            modifier = Modifier.constrainAs(usernameRef) {
                top.linkTo(dateRef.top)
                bottom.linkTo(dateRef.bottom)
                start.linkTo(dateRef.end)
            },
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        Divider(
            modifier = Modifier.constrainAs(dividerRef) {
                // Only the top is linked, so the divider sits directly under the badge and has no
                // horizontal constraint.
                top.linkTo(dateRef.bottom)
            },
            thickness = 1.dp
        )

        Row(
            modifier = Modifier.constrainAs(totalInfoRef) {
                top.linkTo(dividerRef.bottom)
            },
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            activity.TrackingInfoItem(
                modifier = Modifier.fillMaxWidth().weight(1f),
                text = stringResource(R.string.tracking_total_length, tracking.totalLength),
                label = stringResource(R.string.tracking_total_length_label)
            )
            // A 1 dp width with a 35 dp thickness draws this divider as a vertical separator
            // between two items.
            Divider(modifier = Modifier.width(1.dp), thickness = 35.dp)
            activity.TrackingInfoItem(
                modifier = Modifier.fillMaxWidth().weight(1f),
                text = tracking.totalTime,
                label = stringResource(R.string.tracking_total_time_label)
            )
            Divider(modifier = Modifier.width(1.dp), thickness = 35.dp)
            activity.TrackingInfoItem(
                modifier = Modifier.fillMaxWidth().weight(1f),
                text = tracking.totalRoute,
                label = stringResource(R.string.tracking_total_route_label)
            )
        }
    }

    // Changed helpers require the constraints to be rebuilt
    if (scope.helpersHashCode != previousHelpersHashCode) {
        // SideEffect runs the callback only after this composition has been applied, so the
        // remeasure toggle happens outside the current pass.
        SideEffect(onHelpersChanged)
    }
}
