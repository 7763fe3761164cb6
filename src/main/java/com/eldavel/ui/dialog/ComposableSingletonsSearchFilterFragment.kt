/*
 * Keeps reusable composable slot lambdas for a search filter dialog. Besides the title, calendar
 * icon and underlined search label, it supplies a gray hint text and a gray search icon that match
 * each other for a text field's placeholder and icon slots.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.eldavel.R

/**
 * Shows the warning zone filter title string, the same resource used by warningSearchFilterTitle.
 */
internal val searchFilterTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.warning_zone_filter_title))
}

internal val searchFilterDateIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_calendar),
        contentDescription = null
    )
}

/**
 * RowScope receiver suits row-based slots such as button content; the text is 14 sp, medium
 * weight, underlined.
 */
internal val searchFilterButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.search_text),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        textDecoration = TextDecoration.Underline
    )
}

internal val searchFilterHint: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.search_hint),
        color = Color.Gray,
        fontSize = 14.sp
    )
}

/**
 * Unlike the calendar icons, this one has a content description, so accessibility services
 * announce it.
 */
internal val searchFilterSearchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = "search",
        tint = Color.Gray
    )
}
