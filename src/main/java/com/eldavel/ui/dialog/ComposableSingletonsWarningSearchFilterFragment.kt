/*
 * Provides composable lambdas for a warning zone filter dialog's title, date icon and search
 * button label. They are created once at top level and passed as slot content wherever the dialog
 * needs them.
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

internal val warningSearchFilterTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.warning_zone_filter_title))
}

/**
 * Null content description keeps this decorative icon silent for accessibility services.
 */
internal val warningSearchFilterDateIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_calendar),
        contentDescription = null
    )
}

/**
 * Needs a RowScope receiver, so it fits only row-based slots such as a button's content.
 */
internal val warningSearchFilterButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.search_text),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        textDecoration = TextDecoration.Underline
    )
}
