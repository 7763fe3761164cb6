/*
 * Composable back button for the top bar, drawn as a gray circular surface with a back arrow that
 * finishes the given activity when tapped.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ProgramScreenTopBarContent(
    private val activity: ProgramBulkDeleteActivity
) {
    @Composable
    operator fun invoke(){
        Surface(
            onClick = { activity.finish() },
            modifier = Modifier
                .padding(start = 20.dp)
                .height(45.dp),
            shape = CircleShape,
            color = Color.Gray,
            content = {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        )
    }
}
