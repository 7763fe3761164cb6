/*
 * Renders one disaster history entry as a flat, rounded card with three text lines placed by
 * ConstraintLayout. A bold title and a dimmed date share the top row, and the subtitle runs full
 * width below them. The date is built from history.date() and formatted by
 * Util.simpleFormattedDate.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.eldavel.R
import com.eldavel.entity.BaseDisasterHistory
import com.eldavel.util.Util
import java.util.Date

@Composable
fun HistoryItemView(
    modifier: Modifier = Modifier,
    history: BaseDisasterHistory
) {
    // The caller's modifier goes to the Card, so the caller decides its width and outer spacing,
    // and zero elevation draws no shadow.
    Card(
        modifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorResource(R.color.historyItemCardBgColor),
        elevation = 0.dp
    ) {

        ConstraintLayout {
            val (title, date, subtitle) = createRefs()
            // title
            Text(text = history.title(), color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(
                    start = 20.dp, top = 22.dp, end = 10.dp, bottom = 0.dp
                ).constrainAs(title) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    // Ending the title at the date's start, with fillToConstraints, gives the
                    // title only the width the date leaves, so a long title wraps rather than
                    // running under the date.
                    end.linkTo(date.start)
                    width = Dimension.fillToConstraints
                }
            )
            // date
            Text(text = Util.simpleFormattedDate(Date(history.date())), color = Color.Black.copy(alpha = 0.5f),
                fontSize = 14.sp, fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(
                    start = 0.dp, top = 22.dp, end = 20.dp, bottom = 0.dp
                ).constrainAs(date) {
                    start.linkTo(title.end)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // The date wraps its own text but may shrink if the row is too narrow.
                    width = Dimension.preferredWrapContent
                }
            )
            // subtitle
            Text(text = history.subtitle(), color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(subtitle) {
                        start.linkTo(parent.start)
                        // The subtitle hangs from the title's bottom edge, not the date's.
                        top.linkTo(title.bottom)
                        end.linkTo(parent.end)
                        // The padding comes after constrainAs, so its 22dp bottom inset lies
                        // inside the constrained box and sets the card's bottom spacing.
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(
                    start = 20.dp, top = 8.dp, end = 20.dp, bottom = 22.dp
                )
            )
        }
    }

}
