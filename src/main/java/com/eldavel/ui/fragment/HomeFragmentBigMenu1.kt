/*
 * Draws a clickable home menu tile: a bold title with a trailing arrow on one row, then a large
 * number and a subtitle below it, all in white or all in black.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight

/**
 * Declared on ColumnScope, so it can only be called from inside a Column's content; when isWhite
 * is true every text and the arrow are white, otherwise they are black.
 */
@Composable
fun ColumnScope.HomeFragmentBigMenu1(
    interactionSource : MutableInteractionSource,
    onClick : () -> Unit,
    numberItem : Int,
    isWhite : Boolean,
    subtitle: String,
    title : String,
) {
    // The whole tile is one click target, and the caller's interactionSource drives a bounded
    // ripple, so the ripple stays inside the tile and the caller can watch its presses.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = onClick
            )
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 15.dp, top = 15.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            Text(
                text = title,
                color = if (isWhite) Color.White else Color.Black,
                fontWeight = FontWeight.Bold,
                fontSize = 13.sp,
            )
            // weight(1f) gives the spacer all the width that the title and icon leave over, so the
            // arrow sits at the right edge whatever the title's length.
            Spacer(modifier = Modifier.fillMaxWidth().weight(1f))

            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "next",
                tint =  if (isWhite) Color.White else Color.Black
            )

        }
        // numberItem is shown as its decimal string, so 7 becomes "7", at 24sp so that it stands
        // out above the 13sp subtitle.
        Text(
            text = numberItem.toString(),
            modifier = Modifier.padding(start = 15.dp,top = 10.dp, bottom = 3.dp),
            color = if (isWhite) Color.White else Color.Black,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        // The 15dp bottom padding matches the Row's 15dp top padding, so the content is framed
        // evenly.
        Text(
            text = subtitle,
            modifier = Modifier.padding(start = 15.dp, bottom = 15.dp),
            fontSize = 13.sp,
            color = if (isWhite) Color.White else Color.Black,
        )
    }
}
