/*
 * Renders one information card for a disaster detail: a bold title row with an optional history
 * icon, then a divider, a subtitle and an optional bold value line. All content is fixed at
 * construction, so invoking the composable only reads these fields.
 */
package com.eldavel.ui

import A0.B_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import b1.A0_2

/**
 * Holds the card's texts, colors and callback; onHistoryClicked may be null, and then tapping the
 * icon does nothing.
 */
internal class DisasterInfoItemContent(
    private val title: String,
    private val subtitle: String,
    private val subtitleSize: androidx.compose.ui.unit.TextUnit,
    private val subtitleColor: Color,
    private val value: String?,
    private val hasChangeHistory: Boolean,
    private val textColor: Color,
    private val onHistoryClicked: (() -> Unit)?
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
        ) {
            Row (
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, top = 18.dp, bottom = 18.dp)
            ) {
                // weight(1f) gives the title the width left over after the icon, so a long title
                // wraps instead of pushing the icon out of the row.
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp,
                    color = A0_2.b.a()
                )
                // The icon is shown only when hasChangeHistory is true; a null callback does not
                // hide it.
                if(hasChangeHistory) {
                    // Keyed on the callback, so the handler is rebuilt only when a different
                    // callback is passed.
                    val onClick = remember(onHistoryClicked) { HistoryClickHandler(onHistoryClicked) }
                    Icon(
                        imageVector = B_2.a(w0.a_2.c_2.a),
                        contentDescription =  "history button",
                        modifier= Modifier
                            .padding(5.dp)
                            .size(24.dp)
                            .clip(RoundedCornerShape(15.dp))
                            .clickable(onClick = onClick)
                    )
                }

            }
            Divider(modifier = Modifier, color = A0_2.b.d(), thickness = 1.dp)
            // Bottom padding is 0.dp when a value follows, so the value's own 5.dp top gap sets
            // the spacing; with no value the subtitle closes the card with 18.dp.
            Text(
                text = subtitle,
                color = subtitleColor,
                fontSize = subtitleSize,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = if(value != null) 0.dp else 18.dp)
            )
            if(value != null) {
                Text(
                    text = value,
                    color = textColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp, top = 5.dp, bottom = 18.dp)
                )
            }
        }
    }
}
