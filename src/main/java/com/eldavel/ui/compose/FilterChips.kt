/*
 * Renders a pill-shaped Material button that acts as a toggle chip: black with white text when
 * selected, white with black text otherwise. It holds no state of its own, so the caller supplies
 * selected and handles taps through onClick.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

/**
 * Since selected defaults to false, the chip draws in its unselected colors unless the caller
 * passes true.
 */
@Composable
fun FilterChips(
    modifier: Modifier = Modifier,
    text : String,
    selected: Boolean = false,
    onClick: () -> Unit,
){

    // The label repeats contentColor explicitly, so both must change together; long labels are cut
    // to one ellipsized line instead of growing the chip.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(30.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if ( selected ) Color.Black else Color.White,
            contentColor = if ( selected ) Color.White else Color.Black,
        ),
        content = {
            Text(
                text = text,
                color = if ( selected ) Color.White else Color.Black,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    )
}
