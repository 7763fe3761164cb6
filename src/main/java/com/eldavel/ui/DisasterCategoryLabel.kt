/*
 * Implements a RowScope content lambda so it can be passed straight in as a row's content. It
 * renders disaster.category as 12sp medium-weight text with no extra modifier, so its size comes
 * from the text alone.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.eldavel.entity.Disaster

class DisasterCategoryLabel(
    private val disaster: Disaster,
) : (@Composable RowScope.() -> Unit) {

    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            modifier = Modifier,
            text = disaster.category,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
