/*
 * Renders the inner content of an outlined filter button as a centred row: a 12sp medium-weight
 * label in the onSurface colour, then a dropdown arrow tinted the same colour. The label and arrow
 * flag are fixed at construction, and the invoke operator emits the composables, so callers call
 * an instance like a function inside a composable context.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

// Content of the outlined filter button: the label, followed by a dropdown arrow when requested.
internal class OutlinedFilterButtonContent(
    private val textButton: String,
    private val hasArrow: Boolean
    ) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        // The arrangement and alignment are passed by position as horizontal arrangement then
        // vertical alignment, so the label and arrow are centred as one group.
        Row(
            Modifier,
            Arrangement.Center,
            Alignment.CenterVertically
        )
        {
            // The 8dp start and end padding keeps the label clear of the button's outline and of
            // the arrow.
            Text(
                textButton,
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                color = colorResource(R.color.color_onSurface),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textDecoration = TextDecoration.None
            )
            // When hasArrow is false the row holds only the label, so the content is narrower by
            // the icon's width.
            if (hasArrow) {
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = "dropdown",
                    tint = colorResource(R.color.color_onSurface)
                )
            }
        }
    }

}
