/*
 * Draws the two equal-width buttons of a bottom app bar row: an outlined feedback button on the
 * left and a filled complete button on the right. Each button's enabled flag is read from the
 * inbox, using showButtonFeedback and showButtonComplete, every time this recomposes. A feedback
 * click asks the activity to show feedback input. A complete click hands the shared completeDialog
 * state to OpenCompleteDialogAction with true.
 */
package com.eldavel.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.eldavel.entity.DetailWarningInbox

/**
 * Holds the inbox, the activity and the dialog state, so a bottom bar can call this object with
 * its RowScope to add the buttons.
 */
internal class BottomAppBarContent(
    private val inbox: DetailWarningInbox,
    private val activity: DetailWarningInboxActivity,
    private val completeDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(bottomAppBar: RowScope) {
        // The scope is needed because weight exists only as a RowScope extension. Both buttons
        // take weight 1, so they split the width left after the spacer equally.
        with(bottomAppBar) {
            val modifier = Modifier
                .fillMaxWidth()
                .weight(1.0f)
                .padding(start = 20.dp)
                .height(40.dp)
            val colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = Color.Black,
                disabledContainerColor = colorResource(2131100552),
            )
            // The enabled flag and the border colour below follow the same inbox flag, so the
            // disabled look and the disabled state always match.
            val enabled = inbox.showButtonFeedback
            val shape = RoundedCornerShape(8.dp)
            // The outline is dimmed while the feedback button is disabled
            val borderColor = if (inbox.showButtonFeedback) {
                Color.Black
            } else {
                colorResource(2131099778)
            }
            // This action is created again on each recomposition, unlike the remembered complete
            // action; it only forwards the click to the activity.
            val onShowFeedbackClicked = ShowFeedbackInputAction(activity)
            Button(
                onClick = onShowFeedbackClicked,
                modifier = modifier,
                enabled = enabled,
                shape = shape,
                colors = colors,
                border = BorderStroke(1.dp, borderColor),
                content = `ComposableSingletons$DetailWarningInboxActivityKt`.`lambda-7`,
            )
            // With the 20dp start and end paddings, this gap leaves 20dp at both edges and between
            // the buttons.
            Spacer(Modifier.width(20.dp))
            val completeModifier = Modifier
                .fillMaxWidth()
                .weight(1.0f)
                .padding(end = 20.dp)
                .height(40.dp)
            val completeColors = ButtonDefaults.buttonColors(
                containerColor = colorResource(2131099781),
                contentColor = Color.White,
                disabledContainerColor = colorResource(2131100538),
                disabledContentColor = Color.White,
            )
            val completeShape = RoundedCornerShape(8.dp)
            val completeEnabled = inbox.showButtonComplete
            // With no keys, remember keeps the action built on first composition, including the
            // completeDialog it captured then.
            val onCompleteClick = remember {
                OpenCompleteDialogAction(completeDialog)
            }
            Button(
                onClick = onCompleteClick,
                modifier = completeModifier,
                enabled = completeEnabled,
                shape = completeShape,
                colors = completeColors,
                content = `ComposableSingletons$DetailWarningInboxActivityKt`.`lambda-8`,
            )
        }
    }
}
