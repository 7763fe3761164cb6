/*
 * Renders one progress card: a bold title capped at two lines, then a row of three bold values.
 * Each value is followed by a smaller subscript suffix, and thin vertical dividers separate the
 * values. All three values come from the same WarningStatisticProgress and share one span style,
 * so changing that style changes every suffix together.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.entity.WarningStatisticProgress

/**
 * Private, so only composables in this file can call it; it keeps no state of its own and redraws
 * whenever a new progress object is passed in.
 */
@Composable
private fun MofProgressItemContent(progress: WarningStatisticProgress) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, top = 11.dp, bottom = 11.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title takes 70% of the card width, so a long title wraps to a second line and then
        // ends in an ellipsis instead of running under the values.
        Text(
            progress.title,
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .padding(bottom = 5.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )

        // Style of the unit suffix appended after each value
        val spanStyle = SpanStyle(
            color = colorResource(R.color.black),
            fontSize = 10.sp,
            baselineShift = BaselineShift.Subscript,
        )

        // The row is not spread across the width: its three texts sit side by side from the start
        // edge, each as wide as its content plus the divider gaps.
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top
        ) {
            // The number and its suffix are built as one annotated string so they render as a
            // single text, with the 10sp suffix shifted below the 16sp value by the subscript
            // baseline shift.
            Text(
                buildAnnotatedString {
                    append(progress.total)
                    withStyle(spanStyle) {
                        append(" Resit")
                    }
                },
                color = colorResource(R.color.black),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )

            // A Divider is drawn horizontally by default; width 1dp with thickness 18dp turns it
            // into a vertical bar 18dp tall, with a 20dp gap on each side.
            Divider(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp)
                    .width(1.dp),
                color = colorResource(R.color.divider_color),
                thickness = 18.dp,
            )

            Text(
                buildAnnotatedString {
                    append(progress.progress)
                    withStyle(spanStyle) {
                        append(" Tan")
                    }
                },
                color = colorResource(R.color.black),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Divider(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp)
                    .width(1.dp),
                color = colorResource(R.color.divider_color),
                thickness = 18.dp,
            )
            Text(
                buildAnnotatedString {
                    append(progress.remaining)
                    withStyle(spanStyle) {
                        append(" Tong")
                    }
                },
                color = colorResource(R.color.black),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
