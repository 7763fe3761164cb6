/*
 * Shows a full-screen gallery of photos passed in through the launching intent, where the user
 * swipes between pages and pinch-zooms each image. setupData copies the photo list and starting
 * index from intent extras into two plain fields, and onCreate hands those fields to
 * PhotoViewerScreen inside setContent. The screen's pager state is the single source for the
 * current page, which drives the caption chip, the date panel and the page indicator. The fields
 * are not Compose state, so they must be filled before the screen is composed; changes made later
 * are not observed.
 */
package com.eldavel.ui

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.entity.BasePhoto
import com.eldavel.ui.compose.PagerIndicator
import com.eldavel.util.Util
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import java.util.Date

class PhotoViewerActivity : BaseComposeActivity() {

    /**
     * Page to open on; stays 0 when the intent carries no index extra.
     */
    private var selectedIndex = 0

    /**
     * Filled once from the intent and passed to the screen as the same list object, so it is
     * expected to stay unchanged after composition.
     */
    private val photos = mutableListOf<BasePhoto>()

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PhotoViewerScreen(
        modifier: Modifier = Modifier,
        list: List<BasePhoto>,
        currentIndex: Int
    ) {
        // Caption of the visible photo, written only by the collector below; it is empty when that
        // page has no photo or no caption.
        var title by remember {
            mutableStateOf("")
        }

        // Captured from list.size once at first composition and not keyed on list, so the pager's
        // page count does not follow later changes to the list.
        val pageCount = remember {
            mutableIntStateOf(list.size)
        }

        val pagerState = rememberPagerState(
            initialPage = 0,
            initialPageOffsetFraction = 0f
        ) {
            pageCount.intValue
        }

        // The pager starts at page 0 and this effect then jumps to currentIndex, for example page
        // 3 of 5. It is skipped for an empty list, where there is no page to move to, and runs
        // again only when list changes.
        LaunchedEffect(key1 = list) {
            if (list.isNotEmpty()) {
                pagerState.scrollToPage(currentIndex)
            }
        }

        // snapshotFlow emits whenever currentPage changes, so swiping from page 2 to page 3
        // replaces the title with the caption of list[3].
        LaunchedEffect(key1 = pagerState) {
            snapshotFlow { pagerState.currentPage }.collect { page ->
                title = list.getOrNull(page)?.imageCaption ?: ""
            }
        }

        Box(modifier = modifier) {
            // Each page builds its own zoom state through rememberZoomState, so zooming one photo
            // does not carry over to the others. The image is loaded from list[page].imageUrl with
            // a fit scale and a spinner while it loads.
            HorizontalPager(
                modifier = Modifier
                    .align(Alignment.Center),
                state = pagerState,
                verticalAlignment = Alignment.CenterVertically
            ) { page ->
                SubcomposeAsyncImage(
                    modifier = Modifier
                        .fillMaxSize()
                        .zoomable(rememberZoomState()),
                    contentDescription = "complain photo",
                    contentScale = ContentScale.Fit,
                    loading = {
                        CircularProgressIndicator()
                    },
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(list[page].imageUrl)
                        .crossfade(true)
                        .scale(Scale.FIT)
                        .build()
                )
            }
            // Closing the viewer simply finishes the activity, returning to whatever screen
            // launched it.
            FloatingActionButton(
                onClick = {
                    finish()
                },
                modifier = Modifier
                    .padding(start = 20.dp, top = 16.dp)
                    .statusBarsPadding()
                    .size(46.dp),
                shape = CircleShape,
                containerColor = Color.White,
                contentColor = Color.Black,
                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            }

            // Used only as a styled label for the current caption, which is passed through
            // Util.capitalWords before display.
            FilterChip(
                selected = false,
                onClick = {

                },
                label = {
                    Text(
                        text = Util.capitalWords(title),
                        color = Color.Black,
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp
                    )
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .statusBarsPadding()
                    .padding(top = 16.dp, end = 20.dp),
                shape = RoundedCornerShape(8.dp),
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = Color.White
                ),
                border = BorderStroke(0.dp, Color.White)
            )

            // Panel with the photo date and the page indicator
            Box(
                modifier = Modifier
                    .padding(bottom = 25.dp)
                    .background(colorResource(id = R.color.button_dark), RoundedCornerShape(8.dp))
                    .align(Alignment.BottomCenter)
            ) {
                // The panel is anchored at the bottom centre, and its background is drawn before
                // alignment, so the rounded box wraps only this column.
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 15.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Read on every recomposition from currentPage. imageCreatedAt goes to
                    // Date(long) as epoch milliseconds; an out-of-range page yields an empty
                    // string.
                    val date = list.getOrNull(pagerState.currentPage)?.let { Util.programPhotoDateFormat(Date(it.imageCreatedAt)) } ?: ""
                    Text(
                        text = date,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp
                    )
                    // The indicator is hidden when there are zero or one photos, because there is
                    // nothing to page between.
                    if (pageCount.intValue > 1) {
                        PagerIndicator(
                            modifier = Modifier
                                .padding(top = 12.dp),
                            pagerState = pagerState
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the content draw behind the system bars. The statusBarsPadding and
        // navigationBarsPadding modifiers in the screen then keep the controls clear of those
        // bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContent {
            val systemUiController = rememberSystemUiController()
            // SideEffect runs after each successful composition and keeps both bars transparent
            // with light icons over the black background.
            SideEffect {
                systemUiController.setSystemBarsColor(
                    color = Color.Transparent,
                    darkIcons = false
                )
            }
            PhotoViewerScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding()
                    .background(Color.Black),
                list = photos,
                currentIndex = selectedIndex
            )
        }
    }

    override fun setupData() {
        // On API 33 and above the typed overload is used, and older releases use the generic one.
        // Either returns null when the extra is missing, which leaves photos empty.
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(
                EXTRA_IMAGE,
                BasePhoto::class.java
            )
        } else {
            intent.getParcelableArrayListExtra<BasePhoto>(EXTRA_IMAGE)
        }

        // A missing list leaves photos empty; the screen then shows no pages, and the effect that
        // scrolls to the start page does nothing.
        if (list != null) {
            photos.addAll(list)
        }

        // The index is not checked against the list size here.
        selectedIndex = intent.getIntExtra(EXTRA_IMAGE_INDEX, 0)
    }

    companion object {
        /**
         * Intent keys that callers must use to pass the photo list and the starting index.
         */
        const val EXTRA_IMAGE = "extra-image"
        const val EXTRA_IMAGE_INDEX = "extra-image-index"
    }
}
