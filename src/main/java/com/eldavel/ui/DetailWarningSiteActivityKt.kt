/*
 * Holds private top-level composable lambdas, each fixing one piece of UI content as a ready slot
 * value. Three call screen composables with fixed arguments, one draws a back arrow, and two are
 * RowScope labels taken from string resources.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.eldavel.R

private val lambda1: @Composable() () -> Unit = @Composable {
    DetailWarningSiteActivity()
}

private val lambda2: @Composable() () -> Unit = @Composable {
    WarningSiteItem(point = null, isSummary = false)
}

private val lambda3: @Composable() () -> Unit = @Composable {
    ConfirmedWarningAlert(showCustomIcon = false)
}

private val lambda4: @Composable() () -> Unit = @Composable {
    // A null contentDescription marks the arrow as decorative, so accessibility services skip it.
    Icon(
        imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
        contentDescription = null
    )
}

/**
 * The RowScope receiver lets this fill a Row-based slot; maxLines 1 with Ellipsis keeps the label
 * on one truncated line.
 */
private val lambda5: @Composable RowScope.() -> Unit = @Composable {
    Text(
        stringResource(R.string.stringViewAll),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Without maxLines this label can wrap over several lines.
 */
private val lambda6: @Composable RowScope.() -> Unit = @Composable {
    Text(
        stringResource(R.string.stringReportFalseAlarm),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis
    )
}
