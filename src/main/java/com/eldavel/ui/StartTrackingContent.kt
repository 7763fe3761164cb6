/*
 * Builds a clickable row for use inside a column. On the left, an icon sits on a white circle with
 * an optional yellow count badge. A bold title sits above a grey subtitle, and an arrow closes the
 * row. Every value and the click handler are fixed when the object is made.
 */
package com.eldavel.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The caller's modifier sizes the outer row. A badgeCount of zero hides the badge.
 */
private class StartTrackingContent(
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val icons: Painter,
    private val badgeCount: Int,
    private val title: String,
    private val subtitle: String
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(cardScope: ColumnScope) {
        val primaryColor = Color.White

        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier.clickable { onClick() },
        ) {
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    painter = icons,
                    contentDescription = "timeline",
                    modifier = Modifier
                        .padding(15.dp)
                        .drawBehind {
                            // The outer 15dp padding lies outside drawBehind, and the circle's
                            // radius is 0.6 of the smaller side. So a 34dp area gives a radius of
                            // 20.4dp, which spills 3.4dp past the edge.
                            drawCircle(
                                color = Color.White,
                                radius = size.minDimension * 0.6f
                            )
                        }
                        .padding(5.dp)
                )

                // Only zero hides the badge, and negative counts still show.
                if (badgeCount != 0) {
                    // The badge is pinned to the Box's top end and pulled 10dp inward, over the
                    // icon's corner.
                    Badge(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 10.dp, end = 10.dp),
                        containerColor = colorResource(id = R.color.yellow),
                        contentColor = primaryColor,
                        content = {
                            Text(badgeCount.toString(), color = Color.White, fontSize = 9.sp)
                        }
                    )
                }
            }

            // weight(1f) gives the text all the width between the icon and the arrow.
            Column(
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(end = 10.dp)
            ) {
                Text(
                    title,
                    color = primaryColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(3.dp))
                Text(subtitle, color = colorResource(id = R.color.grey_500), fontSize = 12.sp)
            }

            // The arrow is decorative, and the row handles clicks.
            Icon(
                imageVector = Icons.Default.ArrowForward,
                contentDescription = "timeline",
                modifier = Modifier.padding(end = 16.dp),
                tint = primaryColor
            )
        }
    }
}
