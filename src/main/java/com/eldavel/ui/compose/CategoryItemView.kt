/*
 * Draws a selectable card with a title and a radio button on one row and a two-line subtitle below
 * them. Selection only changes styling: the border and the radio button turn black, and both texts
 * go bold. The card and the radio button both call the same onClick, so tapping either one reports
 * the same event. The caller owns the selected state and passes it back in.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

@Composable
fun CategoryItemView(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(9.dp)
    // Border color is black when selected, otherwise the textfield_bckgrnd resource, the same
    // color the unselected radio button uses.
    val colors = if (selected) Color.Black else colorResource(R.color.textfield_bckgrnd)

    Card(
        modifier = modifier,
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(0.8.dp, colors),
        onClick = onClick
    ) {
        // The padding is 10.dp on the left and right and 15.dp on the top and bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp, 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                )

                // The weighted spacer takes up the remaining row width, which pushes the radio
                // button to the end edge whatever the title's length.
                Spacer(modifier = Modifier.fillMaxWidth().weight(1f))

                RadioButton(
                    selected = selected,
                    onClick = onClick,
                    modifier = Modifier.size(20.dp).padding(0.dp),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Color.Black,
                        unselectedColor = colorResource(id = R.color.textfield_bckgrnd)
                    )
                )
            }

            // With minLines and maxLines both set to 2, the subtitle always takes exactly two
            // lines. A one-word subtitle still reserves the second line, so short and long
            // subtitles give cards of the same height. Text longer than two lines is cut off with
            // an ellipsis.
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 5.dp),
                fontSize = 11.sp,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2
            )
        }
    }
}
