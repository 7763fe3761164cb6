/*
 * Renders a tappable report card: a swipeable photo strip with small labels laid over it, then a
 * title line and a subtitle line of text beneath. One piece of state, the photo count, drives
 * everything that depends on photos: the pager's page count, the grey placeholder when there are
 * none, and whether the page indicator may show. A launched effect keeps that count in step when
 * the report's photo list changes. The bottom-left overlay is either the page indicator (status
 * code 0 with photos) or a coloured status label (any other status, or no report), and never both.
 * reportType only decides how the text lines under the image are arranged.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.eldavel.R
import com.eldavel.entity.BaseCardReport
import com.eldavel.util.Util
import java.util.Date

/**
 * Taps anywhere in the column, image or text, invoke onClick; the overlay chips have empty
 * handlers of their own. With report null the card still draws fully: photo count 0 gives the grey
 * placeholder, the date chip shows the current day, the status chip takes the else colour with an
 * empty label, and both text lines are built from empty strings.
 */
@ExperimentalFoundationApi
@Composable
fun RemoteReportWithImageCard(
        modifier: Modifier = Modifier,
        reportType: Int = 0,
        report: BaseCardReport? = null,
        onClick: () -> Unit
) {

        // Holds the pager's page count: that of the report the card draws (a list may hand this
        // card another report), kept in step by the effect below.
        val numberOfPics = remember(report) { mutableIntStateOf(report?.photos()?.size ?: 0) }
        // The state takes no report key, so a change in page count reaches the pager only through
        // this lambda reading numberOfPics; reading the state object inside it lets the pager pick
        // up the new count when it changes.
        val state =
                rememberPagerState(
                        initialPage = 0,
                        initialPageOffsetFraction = 0f,
                        pageCount = { numberOfPics.intValue }
                )
        // Keyed on the photo list itself, so the count is rewritten whenever that list compares
        // unequal to the previous one, even if the report object stays the same and
        // remember(report) does not recompute.
        LaunchedEffect(report?.photos()) { numberOfPics.intValue = report?.photos()?.size ?: 0 }
        // Remembered so the same source is reused across recompositions; clickable pairs it with a
        // bounded ripple, keeping the press effect inside the card's bounds.
        val interactionSource = remember { MutableInteractionSource() }
        Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier =
                        modifier.clickable(
                                interactionSource = interactionSource,
                                indication = ripple(bounded = true),
                                onClick = onClick
                        )
        ) {
                // Children are stacked in declaration order, so the placeholder covers the pager
                // area and each later chip draws above both. The box has no size of its own and
                // takes the size of its largest child, the 1.55 aspect-ratio image or placeholder.
                Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart,
                ) {
                        // Each page loads the photo at its index with a crossfade and shows a
                        // spinner until it arrives. The image fills the width and its height is
                        // width divided by 1.55, so a 310dp-wide card gives a 200dp-tall photo,
                        // cropped to fit. With a count of 0 the pager has no pages and nothing is
                        // drawn here.
                        HorizontalPager(state = state) { index ->
                                SubcomposeAsyncImage(
                                        model =
                                                ImageRequest.Builder(LocalContext.current)
                                                        .data(
                                                                report?.photos()?.get(
                                                                        index
                                                                )?.imageUrl,
                                                        )
                                                        .crossfade(true)
                                                        .build(),
                                        contentDescription = "photo",
                                        modifier =
                                                Modifier.aspectRatio(1.55f)
                                                        .fillMaxWidth()
                                                        .clip(
                                                                RoundedCornerShape(
                                                                        size = 10.dp,
                                                                )
                                                        ),
                                        loading = { CircularProgressIndicator() },
                                        contentScale = ContentScale.Crop
                                )
                        }

                        // Grey placeholder while the report has no photos
                        if (numberOfPics.intValue == 0) {
                                // Uses the same aspect ratio and corner radius as the photos, so a
                                // card without photos keeps the same height and outline as one
                                // with them.
                                Box(
                                        modifier =
                                                Modifier.aspectRatio(1.55f)
                                                        .fillMaxWidth()
                                                        .clip(RoundedCornerShape(10.dp))
                                                        .background(Color.LightGray)
                                )
                        }

                        // Kept permanently selected with an empty handler, so it only shows
                        // information and always uses the selected colours: white container, black
                        // text. It is pinned top-left, and a null category gives an empty label
                        // rather than hiding the chip.
                        FilterChip(
                                selected = true,
                                onClick = {},
                                label = {
                                        Text(
                                                text =
                                                        if (report?.categoryCode() != null)
                                                                report.categoryCode()!!
                                                        else "",
                                                fontSize = 12.sp,
                                                fontWeight = FontWeight.Normal
                                        )
                                },
                                modifier =
                                        Modifier.padding(start = 16.dp, top = 10.dp)
                                                .align(Alignment.TopStart),
                                colors =
                                        FilterChipDefaults.filterChipColors(
                                                selectedContainerColor = Color.White,
                                                selectedLabelColor = Color.Black
                                        ),
                                shape = RoundedCornerShape(5.dp)
                        )
                        // createdAt() is passed straight into Date, so it is read as epoch
                        // milliseconds; when it is null the current time is used instead, and the
                        // chip shows today's day and month. It is pinned top-right with a fully
                        // rounded shape, unlike the category chip's 5dp corners.
                        FilterChip(
                                selected = true,
                                onClick = {},
                                label = {
                                        Text(
                                                text =
                                                        Util.simpleFormattedDayMonth(
                                                                Date(
                                                                        if (report?.createdAt() !=
                                                                                        null
                                                                        )
                                                                                report.createdAt()!!
                                                                        else
                                                                                System.currentTimeMillis()
                                                                )
                                                        ),
                                                fontSize = 12.sp,
                                                fontWeight = FontWeight.Normal
                                        )
                                },
                                modifier =
                                        Modifier.padding(start = 0.dp, top = 10.dp, end = 16.dp)
                                                .align(Alignment.TopEnd),
                                colors =
                                        FilterChipDefaults.filterChipColors(
                                                selectedContainerColor = Color.White,
                                                selectedLabelColor = Color.Black
                                        ),
                                shape = RoundedCornerShape(50.dp)
                        )

                        // This condition is the exact opposite of the status-chip condition below
                        // whenever photos exist. As a result, a report with status 0 shows page
                        // dots instead of a status label. A status-0 report with no photos shows
                        // neither.
                        if (numberOfPics.intValue != 0 &&
                                        report != null &&
                                        report.statusCode() == 0
                        ) {
                                // It shares the pager's state, so the highlighted dot follows
                                // swipes.
                                PagerIndicator(
                                        pagerState = state,
                                        modifier =
                                                Modifier.align(Alignment.BottomCenter)
                                                        .padding(bottom = 10.dp),
                                )
                        }

                        if (report == null || report.statusCode() != 0) {
                                // Only codes 1 and 2 get their own colours. Everything else falls
                                // to color_status0, including a null report (when on null), codes
                                // such as 3 or -1, and code 0, which can only reach here when
                                // report is null.
                                val colorToUse =
                                                when (report?.statusCode()) {
                                                        1 ->
                                                                colorResource(
                                                                        id =
                                                                                R.color
                                                                                        .color_status1
                                                                )
                                                        2 ->
                                                                colorResource(
                                                                        id =
                                                                                R.color
                                                                                        .color_status2
                                                                )
                                                        else ->
                                                                colorResource(
                                                                        id =
                                                                                R.color
                                                                                        .color_status0
                                                                )
                                                }

                                // A pill-shaped chip in the bottom-left corner with white text on
                                // the status colour. Like the other chips it is always selected
                                // with a no-op click handler, so its colours come from the
                                // selected slots.
                                FilterChip(
                                        selected = true,
                                        onClick = {},
                                        label = {
                                                Text(
                                                        text =
                                                                if (report?.statusText() != null)
                                                                        report.statusText()!!
                                                                else "",
                                                        fontSize = 12.sp,
                                                        fontWeight = FontWeight.Normal
                                                )
                                        },
                                        modifier =
                                                Modifier.padding(
                                                                start = 16.dp,
                                                                bottom = 4.dp
                                                        )
                                                        .align(Alignment.BottomStart),
                                        colors =
                                                FilterChipDefaults.filterChipColors(
                                                        selectedContainerColor = colorToUse,
                                                        selectedLabelColor = Color.White
                                                ),
                                        shape =
                                                RoundedCornerShape(
                                                        50.dp,
                                                )
                                )
                        }
                }

                // Each value falls back to an empty string, so the joined subtitle keeps its
                // separators when parts are missing. For example, a null district with route "R5"
                // and section "A3" gives " - R5 - A3" for non-6 types. postalCode is read from
                // section().
                val districtName = (report?.districtName()) ?: ""
                val routeName = (report?.route()) ?: ""
                val postalCode = (report?.section()) ?: ""
                val userName = (report?.userName()) ?: ""

                // Report type 6 is titled by district, the others by user
                Text(
                        text = (
                                if (reportType == 6) districtName else userName
                                ),
                        fontSize = 16.sp,
                        color = Color.Black,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.fillMaxWidth().padding(top = 10.dp, start = 0.dp)
                )
                // Worked case: district "North", route "R5", section "A3". Type 6 gives the title
                // "North" and the subtitle "R5 - A3". Any other type gives the user name as the
                // title and "North - R5 - A3" as the subtitle. Unlike the title, this line has no
                // line limit and may wrap.
                Text(
                        text =
                                (
                                        if (reportType == 6) "$routeName - $postalCode" else "$districtName - $routeName - $postalCode"
                                ),
             
                        fontSize = 14.sp,
                        modifier = Modifier.padding(top = 2.dp)
                )
        }
}
