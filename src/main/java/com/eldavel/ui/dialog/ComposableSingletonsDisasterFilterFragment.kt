/*
 * Holds prebuilt composable lambdas for a filter dialog: a title, a calendar icon and a search
 * label. Each is stored once as a top-level value, so the same instance can be passed into
 * component slots.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.eldavel.R

internal val disasterFilterTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.disaster_zone_filter_title))
}

/**
 * Decorative icon: the null contentDescription makes accessibility services skip it.
 */
internal val disasterFilterDateIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_calendar),
        contentDescription = null
    )
}

/**
 * RowScope receiver lets it fill row-based slots such as button content.
 */
internal val disasterFilterButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.search_text),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        textDecoration = TextDecoration.Underline
    )
}
