/*
 * Draws a white card with rounded corners, a thin beige border and slight elevation. A bold title
 * heads the card, then a light gray divider, then the caller's content. The content lambda runs in
 * the card's column scope, so whatever it emits stacks vertically below the divider in emission
 * order.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

@Composable
fun DetailInfoViewer(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(9.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(0.5.dp),
        border = BorderStroke(.8.dp, colorResource(id = R.color.sand_beige)),
    ) {
        // Only the title is padded, and content() gets no padding here, so callers add their own
        // inset to line up with the title.
        Text(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 18.dp),
            text = title,
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        // The divider comes before content() so it always separates heading from body; with no
        // padding it spans the full card width.
        Divider(thickness = 1.dp, color = Color.LightGray)
        content()
    }
}
