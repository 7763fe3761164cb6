/*
 * Holds two private composable lambdas: a labelled add row and a location icon. lambda1 places an
 * add icon and a bold string-resource label in a 36dp-high Row, centred both ways, with padding
 * setting the gaps. lambda2 draws a magenta location icon over a black circle painted behind it.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.rounded.MyLocation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

private val lambda1: @Composable() () -> Unit = @Composable {
    Row(
        Modifier.height(36.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
    ) {
        // There is 16dp before the icon and 10dp between the icon and the label. The label's own
        // end padding adds 20dp after it.
        Icon(Icons.Default.Add, "add mof", modifier = Modifier
            .padding(start = 16.dp, end = 10.dp))
        Text(stringResource(R.string.stringMOFText),
            fontSize = 14.sp,
            modifier = Modifier.padding(end = 20.dp),
            fontWeight = FontWeight.Bold)
    }
}

private val lambda2: @Composable() () -> Unit = @Composable {
    Icon(
        imageVector = Icons.Rounded.MyLocation,
        contentDescription = "my-location",
        modifier = Modifier
            .size(30.dp)
            // circular background drawn behind the icon
            .drawBehind {
                // The radius is the larger side. At 30dp that gives a 60dp circle, centred, which
                // spreads past the icon's bounds because drawBehind does not clip.
                drawCircle(
                    color = Color.Black,
                    radius = size.maxDimension
                )
            },
        tint = Color.Magenta
    )
}
