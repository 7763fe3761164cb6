/*
 * Composable hint drawn bold at 20sp with a 16dp start inset, shown only while the photo flag is
 * false.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class PhotoHintContent(private val hasPhoto: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // Reading hasPhoto.value here recomposes the text when the flag flips; once true, empty
        // text is drawn rather than no Text at all.
        val text = if (hasPhoto.value) "" else stringResource(2131953195)
        Text(text, Modifier.padding(start = 16.dp), fontSize = 20.sp, fontWeight = FontWeight.Bold)
    }
}
