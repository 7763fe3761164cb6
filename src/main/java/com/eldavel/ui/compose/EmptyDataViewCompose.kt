/*
 * Shows a message as one centred 16sp text line that fills the width with 20dp of padding.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One centred line telling that a list has no data.
 */
@Composable
fun EmptyDataViewCompose(modifier: Modifier = Modifier, message: String) {
    // The caller's modifier comes first in the chain, so any padding it carries adds to these
    // 20dp.
    Text(
        text = message,
        modifier = modifier.fillMaxWidth().padding(20.dp),
        fontSize = 16.sp,
        textAlign = TextAlign.Center
    )
}
