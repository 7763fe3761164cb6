/*
 * Composable status banner that fills its available space with a background brush, then draws an
 * info icon beside a title line and a status line. The brush is chosen first: either a fixed
 * two-color gradient from color resources or a flat fill from a color string. The row holding the
 * icon and text column is then laid out on top of that background.
 */
package com.eldavel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

@Composable
internal fun StatusView(
    withGradient: Boolean,
    statusColor: String,
    title: String?,
    status: String?
) {
    val brush = if (withGradient) {
        Brush.linearGradient(listOf(colorResource(R.color.gradineColor2), colorResource(R.color.gradineColor1)))
    } else {
        // Parsed only when withGradient is false; parseColor throws IllegalArgumentException on a
        // string it cannot read, such as one without '#'. Repeating the color gives a flat fill.
        val compositeColor = Color(android.graphics.Color.parseColor(statusColor))
        Brush.linearGradient(listOf(compositeColor, compositeColor))
    }
    Box(modifier = Modifier
        .fillMaxSize()
        .background(brush)) {

        Row(modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),horizontalArrangement = Arrangement.spacedBy(20.dp),verticalAlignment = Alignment.CenterVertically){
            Icon(imageVector = Icons.Default.Info, contentDescription = "info")
            Column(verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start) {
                // A null title or status renders as empty text, so both lines keep their place in
                // the layout.
                Text(fontSize = 12.sp,text = title ?: "")
                Text(fontSize = 13.sp,modifier = Modifier.padding(top = 3.dp), text = status?:"",fontWeight = FontWeight.Medium)
            }
        }

    }
}
