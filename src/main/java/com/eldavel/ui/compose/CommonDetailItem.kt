/*
 * Provides three stateless Compose rows for detail screens: a check-marked line of text, a
 * title/subtitle item, and a user line with name and date. The title/subtitle item is clickable
 * and shows a trailing chevron only when a click handler is passed, and it can end with a divider.
 * The composables share no state, and only the interaction source is remembered.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.ripple
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.util.Util
import java.util.Date

/**
 * Top alignment keeps the check icon beside the first line when a long title wraps, and weight(1f)
 * gives the text all remaining width after the icon.
 */
@Composable
fun CommonCheckListItem(modifier: Modifier = Modifier, title: String, textColor: Color = Color.White) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        Icon(Icons.Filled.Check, contentDescription = "icon", tint = Color.White)
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 10.dp),
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * By default the title is 13sp normal and the subtitle 14sp bold; reverseTitle swaps this to a
 * 14sp bold title over a 13sp normal subtitle. The title is cut to one line and the subtitle to
 * two, both ending in an ellipsis.
 */
@Composable
fun CommonDetailItem(
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    title: String,
    subtitle: String,
    textColor: Color = Color.Unspecified,
    subtitleColor: Color = Color.Unspecified,
    hasDivider: Boolean = true,
    reverseTitle: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier
    ) {
        // Remembered so the same source survives recomposition and the ripple keeps its press
        // state.
        val interactionSource = remember { MutableInteractionSource() }

        val indication = ripple(bounded = true)  // Apply ripple effect to the row
        // Keyed on onClick so a new handler replaces the old lambda; with a null handler the row
        // is disabled below, so this lambda is never run.
        val clickableContent: () -> Unit = remember(onClick) { { onClick?.invoke() } }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = onClick != null,
                    onClick = clickableContent
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            icon?.let {  icon ->
                Icon(icon, contentDescription = "icon")
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = if (icon == null) 0.dp else 10.dp)
            ) {
                Text(
                    text = title,
                    color = textColor,
                    fontSize = if (reverseTitle) 14.sp else 13.sp,
                    fontWeight = if (reverseTitle) FontWeight.Bold else FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                Spacer(modifier = Modifier.height(5.dp))

                Text(
                    text = subtitle,
                    color = subtitleColor,
                    fontSize = if (reverseTitle) 13.sp else 14.sp,
                    fontWeight = if (reverseTitle) FontWeight.Normal else FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }

            // Shown under the same condition that enables the click, so the chevron appears only
            // on rows that react to taps.
            if (onClick != null) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "icon")
            }
        }

        if (hasDivider) {
            // The 19dp padding above and below gives about 38.8dp between stacked items; callers
            // can pass hasDivider = false, for example on the last item.
            HorizontalDivider(
                modifier = Modifier.padding(top = 19.dp, bottom = 19.dp),
                thickness = 0.8.dp,
                color = colorResource(id = R.color.thin_divider)
            )
        }
    }
}

/**
 * A null user shows an empty name line.
 */
@Composable
fun FeedbackUser(modifier: Modifier = Modifier, date: Long, user: String?) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            Icons.Filled.Person,
            contentDescription = "user",
            modifier = Modifier.drawBehind {
                // A radius of 0.6 × width gives a circle 1.2 times the icon's width. With the
                // default 24dp icon, the circle spills 2.4dp past each side, which the 15dp
                // spacing absorbs because drawBehind does not clip.
                drawCircle(
                    color = Color.White,
                    radius = size.width * 0.6f
                )
            }
        )
        Column {
            Text(
                text = user ?: "",
                modifier = Modifier.padding(bottom = 3.dp),
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Text(
                text = Util.simpleFormattedDate(Date(date)),
                color = Color.White,
                fontSize = 10.sp,
            )
        }
    }
}
