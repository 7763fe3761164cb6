/*
 * Draws a tappable card for one Periodic: a swipeable photo area with two chips over its top edge,
 * a progress pill over its bottom edge, and optional location lines beneath. PeriodicCard stacks
 * PeriodicPhotoCard, the chip Row and PeriodicProgressView in one Box. Because the Box draws its
 * children in order, the chips and progress pill sit on top of the photos. The size of the photos
 * list decides whether the photo area shows pages with an indicator or a plain placeholder.
 * Progress is an integer treated as a percentage.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.eldavel.R
import com.eldavel.entity.Periodic
import com.eldavel.entity.RemotePhoto

@Composable
fun PeriodicCard(
    modifier: Modifier = Modifier,
    periodic: Periodic,
    onPeriodicClick: () -> Unit,
) {
    // Clickable is added to the caller's modifier, so the whole card surface is the tap target for
    // onPeriodicClick.
    Card(
        modifier = modifier
            .clickable { onPeriodicClick() },
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        shape = RoundedCornerShape(8.dp),
    ) {
        // The 1.55 width-to-height ratio fixes the photo area's height from its width; for
        // example, a width of 310dp gives a height of 200dp. The divider-coloured rounded
        // background shows through wherever no photo covers it.
        Box(
            modifier = Modifier
                .aspectRatio(1.55f)
                .fillMaxSize()
                .background(color = colorResource(id = R.color.divider), shape = RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.TopStart,
        ) {
            // Photos are emitted first so that the chip Row and progress pill, emitted after them,
            // are drawn above them.
            PeriodicPhotoCard(
                modifier = Modifier
                    .aspectRatio(1.55f)
                    .fillMaxSize(),
                photos = periodic.photos,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null category becomes an empty string, so the white chip is still drawn as a
                // padded box with no text.
                Text(
                    modifier = Modifier
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(start = 13.dp, top = 9.dp, end = 13.dp, bottom = 9.dp),
                    text = periodic.category ?: "",
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp,
                )
                // Same as the category chip but inverted, white text on black; a null noSlk
                // likewise leaves an empty black chip.
                Text(
                    modifier = Modifier
                        .background(
                            color = Color.Black,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(start = 13.dp, top = 9.dp, end = 13.dp, bottom = 9.dp),
                    text = periodic.noSlk ?: "",
                    fontSize = 12.sp,
                    color = Color.White
                )
            }
            // The raw integer progress is passed through; the conversion to a fraction happens
            // inside PeriodicProgressView.
            PeriodicProgressView(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(start = 25.dp, end = 25.dp, bottom = 12.dp),
                progress = periodic.progress,
            )
        }
        // The location lines appear only when locationSubtitleStatus is true; when it is false the
        // card ends at the photo area. Inside Card they stack vertically below the photo Box.
        if (periodic.locationSubtitleStatus) {
            Text(
                modifier = Modifier.padding(top = 10.dp),
                text = periodic.locationTitle ?: "",
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp,
                color = Color.Black
            )
            Text(
                modifier = Modifier.padding(top = 3.dp),
                text = periodic.locationSubtitle ?: "",
                fontSize = 12.sp,
            )
        }
    }
}

@Composable
fun PeriodicPhotoCard(
    modifier: Modifier = Modifier,
    photos: List<RemotePhoto>,
) {
    // The page count is remembered per photos list and starts at photos.size, so the pager never
    // has more pages than the current list.
    var pageCount by remember(photos) { mutableIntStateOf(photos.size) }
    // The page count is given as a lambda, so the pager reads the current pageCount state rather
    // than a fixed number.
    val pagerState = rememberPagerState(pageCount = { pageCount })
    LaunchedEffect(photos) {
        pageCount = photos.size
    }
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Each page index is used directly into photos, which relies on pageCount matching
        // photos.size. The images take the caller's modifier, aspect ratio included, while the
        // wrapping Box uses a bare Modifier.
        HorizontalPager(
            state = pagerState
        ) { index ->
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(context = LocalContext.current)
                    .data(photos[index].url)
                    .crossfade(true)
                    .build(),
                contentDescription = "photo",
                modifier = modifier
                    .clip(shape = RoundedCornerShape(8.dp)),
                loading = { CircularProgressIndicator() },
                contentScale = ContentScale.Crop,
            )
        }
        // With an empty list the pager has no pages, so this box, sized by the same modifier and
        // filled with the divider colour, stands in for the photos.
        if (pageCount == 0) {
            Box(
                modifier = modifier
                    .clip(shape = RoundedCornerShape(8.dp))
                    .background(colorResource(R.color.divider))
            )
        }
        // The indicator is drawn only when there is at least one page, pinned 8dp above the bottom
        // of the photo area.
        if (pageCount != 0) {
            PagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 8.dp)
            )
        }
    }
}

@Composable
fun PeriodicProgressView(
    modifier: Modifier = Modifier,
    progress: Int,
) {
    // The white background with 30dp corners gives the bar and its label a pill-shaped backing on
    // top of the photo.
    Box(
        modifier = modifier
            .background(
                color = Color.White,
                shape = RoundedCornerShape(30.dp)
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, top = 2.dp, end = 10.dp, bottom = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Dividing by 100 turns the percentage into the fraction the indicator expects; for
            // example, 45 becomes 0.45. weight(1f) lets the bar take whatever width the label
            // leaves.
            LinearProgressIndicator(
                progress = { progress.toFloat() / 100 },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .weight(1f),
                color = colorResource(id = R.color.primary),
                trackColor = colorResource(id = R.color.progress_track),
                strokeCap = StrokeCap.Round,
            )
            // The label is produced by formatting the periodic_progress string resource with the
            // integer progress as its argument.
            Text(
                text = stringResource(id = R.string.periodic_progress,progress),
                fontWeight = FontWeight.Bold,
                color = colorResource(id = R.color.primary),
                fontSize = 12.sp,
            )
        }
    }
}
