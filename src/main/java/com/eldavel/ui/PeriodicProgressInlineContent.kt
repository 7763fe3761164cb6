/*
 * Draws an integer percentage as bold label and value texts above a rounded bar, inside a
 * ConstraintLayout scope supplied by the caller. The caller must invoke it from within that
 * scope's content block, because the refs and constrainAs modifiers only work there.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.*
import com.eldavel.R

// Label and percentage side by side at the top, progress bar below the label.
internal class PeriodicProgressInlineContent(
    private val scope: ConstraintLayoutScope,
    private val progress: Int
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        with(scope) {
            // Refs are created during composition inside this scope, and each child binds one
            // through constrainAs.
            val (labelRef, percentRef, barRef) = scope.createRefs()
            val label = stringResource(R.string.overall_progress_label)
            Text(
                text = label,
                color = colorResource(R.color.gray_25272A),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.constrainAs(labelRef) {
                    start.linkTo(anchor = parent.start, margin = 16.dp)
                    top.linkTo(anchor = parent.top, margin = 16.dp)
                },
            )
            // Progress goes in as a format argument, so the string resource controls how the
            // number is shown.
            val percentText = stringResource(
                R.string.progress_percentage,
                *arrayOf<Any>(progress),
            )
            Text(
                text = percentText,
                color = colorResource(R.color.gray_25272A),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.constrainAs(percentRef) {
                    top.linkTo(anchor = parent.top, margin = 16.dp)
                    end.linkTo(anchor = parent.end, margin = 16.dp)
                },
            )
            // Dividing by 100f turns the 0–100 value into the indicator's fraction, for example 45
            // becomes 0.45. Float division matters here: integer division would give 0 for any
            // value below 100.
            LinearProgressIndicator(
                progress = progress / 100f,
                color = colorResource(R.color.gray_25272A),
                backgroundColor = colorResource(R.color.gray_C6C6C6),
                strokeCap = StrokeCap.Round,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .constrainAs(barRef) {
                        start.linkTo(anchor = parent.start, margin = 16.dp)
                        end.linkTo(anchor = parent.end, margin = 16.dp)
                        // The bar is anchored to the label, not the percentage text, so it sits
                        // 5dp under the label. Its bottom link to the parent sets the layout's
                        // height.
                        top.linkTo(anchor = labelRef.bottom, margin = 5.dp)
                        bottom.linkTo(anchor = parent.bottom, margin = 16.dp)
                        // fillToConstraints makes the bar span only the space between the 16dp
                        // start and end margins, instead of the full width from fillMaxWidth.
                        width = Dimension.fillToConstraints
                    },
            )
        }
    }
}
