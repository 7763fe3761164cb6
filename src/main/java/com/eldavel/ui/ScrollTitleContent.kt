/*
 * Shows the screen title, with its visibility tied to the content's scroll position.
 */
package com.eldavel.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

/**
 * Alpha jumps between 0 and 1 with no fade. Any offset above the top makes canScrollBackward true
 * and shows the text. At the top the text is transparent but still takes up its padding and space.
 */
@Composable
fun ScrollTitleContent(scrollState: ScrollState) {
    // The title only becomes visible once the content has been scrolled
    Text(
        modifier = Modifier.padding(start = 16.dp),
        text = stringResource(id = R.string.report),
        color = Color.Black.copy(alpha = if (scrollState.canScrollBackward) 1.0f else 0.0f),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
    )
}
