/*
 * Provides three fixed composable pieces for the report statistic screen: a tinted more-options
 * icon, an underlined bold heading and an inset divider. The heading and divider take a
 * LazyItemScope receiver, so they can be passed straight to a lazy list's item content.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

/** Shared composable lambdas of the report statistic screen. */
object `ComposableSingletons$ReportStatisticActivityKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.MoreHoriz,
            contentDescription = "more",
            tint = colorResource(id = R.color.black_50)
        )
    }

    /**
     * 20dp of padding at the start and top offsets the heading from the list edge and from
     * whatever item comes before it.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.where_to_start_),
            modifier = Modifier.padding(start = 20.dp, top = 20.dp),
            color = colorResource(id = R.color.black_80),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline
        )
    }

    /**
     * The positional arguments follow Divider's color, thickness and startIndent order, giving a
     * 1dp line indented 20dp at the start and padded 20dp at the end. On a 360dp-wide item the
     * visible line spans 320dp, with 10dp of space below it.
     */
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 20.dp, bottom = 10.dp),
            colorResource(id = R.color.divider),
            1.dp,
            20.dp,
        )
    }
}
