/*
 * Lays out one clickable menu tile: a 50dp vector icon above the item's name, centred horizontally
 * and stacked from the top. The whole column is the click target, and it uses the caller's
 * interaction source, so anything else observing that source sees the same presses.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.entity.CardMenuItem

@Composable
internal fun SmallMenuItem(menuItem: CardMenuItem, interactionSource: MutableInteractionSource, onClick: () -> Unit) {
    Column (
        modifier = Modifier
            .fillMaxSize()
            .clickable(interactionSource = interactionSource, indication = ripple(bounded = true), onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Image(
            imageVector = ImageVector.vectorResource(menuItem.menuIcon),
            contentDescription = "menu icon",
            modifier = Modifier.size(50.dp)
        )
        Spacer(modifier = Modifier.height(5.dp))
        // The label is black whatever the theme, and with no line limit a long name wraps onto
        // more lines.
        Text(
            text = menuItem.name,
            color = Color.Black,
            fontSize = 12.sp
        )
    }
}
