/*
 * Shows a bordered, rounded card with a small title above a bold date line and an edit icon on the
 * right, and the whole card calls the caller's edit callback when tapped. A millis value of
 * exactly zero counts as "no date" and shows a placeholder string in a lighter colour.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.util.Util
import java.util.Date

@Composable
fun DatePickerCard(
    modifier: Modifier = Modifier, title: String, millis: Long,
    onEditClicked: () -> Unit
) {
    // The clip uses the same 9.dp radius as the card shape, so the click ripple stays inside the
    // rounded border instead of filling square corners.
    Card(
        modifier = modifier
            .clip(RoundedCornerShape(9.dp))
            .clickable {
                onEditClicked.invoke()
            },
        shape = RoundedCornerShape(9.dp),
        border = BorderStroke(0.8.dp, colorResource(id = R.color.grey)),
    ) {
        Row(
            modifier = Modifier
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives this column whatever width the icon leaves, so a long date is cut
            // off with an ellipsis and the icon is never pushed out of the row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 10.dp, end = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    fontSize = 11.sp,
                )
                Spacer(modifier = Modifier.height(3.dp))

                // Only 0L selects the not_available string; any other value, even a negative one
                // before 1970, is wrapped in a Date and formatted by Util.simpleFormattedDate.
                Text(
                    if (millis != 0L) Util.simpleFormattedDate(Date(millis)) else stringResource(
                        R.string.not_available
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        if (millis == 0L) colorResource(id = R.color.grey_light_dark) else colorResource(
                            id = R.color.textColorDark
                        ),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    ),
                )
            }

            // The icon has no click handler of its own; a tap on it reaches the card's clickable.
            Icon(
                imageVector = Icons.Filled.Edit,
                contentDescription = null,
            )
        }
    }
}
