/*
 * Draws a tappable card row with the instruction count in a white circle, a bold title over a
 * subtitle, and a trailing arrow, all white on the caller's background. The caller supplies the
 * interaction source and onClick. The whole row is one click target with a bounded ripple, so
 * press state can also be observed through that same source.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.ui.compose.AutoResizedText

@Composable
internal fun InstructionCardContent(
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
    totalInstruction: Int
) {
    // Because clickable sits on the Row itself, a tap anywhere on the row fires onClick. spacedBy
    // puts 10dp between the circle, the text column and the arrow.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = onClick
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Padding comes before size, so it lies outside the circle. The box takes 65dp of width
        // and 86dp of height (18 + 50 + 18), while the white circle fills only the inner 50dp.
        // That sets the row's minimum height.
        Box(
            modifier = Modifier
                .padding(
                    start = 15.dp,
                    top = 18.dp,
                    bottom = 18.dp
                )
                .size(50.dp)
                .background(
                    color = Color.White,
                    shape = CircleShape
                )
        ) {
            // The count is centred with a further 10dp inset, leaving a 30dp square for the
            // digits. The string template renders, for example, 123 as "123".
            AutoResizedText(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(10.dp),
                text = "$totalInstruction",
                lineHeight = 24.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Black
            )
        }
        // weight(1f) gives the column all the width left after the circle and the arrow, which
        // keeps the arrow pinned at the right edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1.0f)
        ) {
            Text(
                text = stringResource(R.string.instruction_card_title),
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp,
                color = Color.White
            )
            Spacer(modifier = Modifier.height(3.dp))
            Text(
                text = stringResource(R.string.instruction_card_subtitle),
                fontSize = 13.sp,
                color = Color.White
            )
        }
        // The auto-mirrored arrow flips in right-to-left layouts. Its 15dp end padding matches the
        // circle's 15dp start padding.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = "next",
            modifier = Modifier.padding(end = 15.dp),
            tint = Color.White
        )
    }
}
