/*
 * Renders one pager page as a Coil image of the photo at that index, crossfading in, showing
 * photoLoadingContent while loading and calling the click callback on tap.
 */
package com.eldavel.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.eldavel.entity.DetailPeriodic

class PhotoSectionPagerItem(
    private val detailPeriodic: DetailPeriodic,
    private val onImageClicked: () -> Unit
) {
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        page: Int
    ) {
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(detailPeriodic.photos[page].url).crossfade(true).build(),
            contentDescription = "complain photo",
            modifier = Modifier
                .aspectRatio(1.22f, false)
                .f()
                .clickable(onClick = remember(onImageClicked) { PhotoSectionImageClick(onImageClicked) }),
            loading = DetailPeriodicActivity.photoLoadingContent,
            contentScale = ContentScale.a()
        )
    }
}
