/*
 * Renders one pager page as a clickable photo of the disaster, loaded asynchronously from that
 * photo's URL with a crossfade and a spinner while it loads.
 */
package com.eldavel.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.eldavel.entity.DetailDisaster
import r1.h_2

/**
 * Named composable class for photo page content
 */
internal class PhotoPageContent(
    private val disaster: DetailDisaster,
    private val onImageClicked: () -> Unit
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        val context = LocalContext.current
        // page indexes disaster.photos directly, so the pager must have no more pages than photos
        // or this throws.
        val imageRequest = ImageRequest.Builder(context = context)
            .data(disaster.photos[page].url)
            .crossfade(true)
            .build()

        // Width to height ratio is 1.22, so a page 366 dp wide is 300 dp high.
        val imageModifier = Modifier
            .aspectRatio(1.22f)
            .fillMaxSize()

        // Remember the click handler to minimize recomposition
        val onClick = remember(onImageClicked) { PhotoImageClick(onImageClicked) }

        // SubcomposeAsyncImage shows the spinner from the loading slot until the request finishes.
        SubcomposeAsyncImage(
            model = imageRequest,
            contentDescription = "complain photo",
            modifier = imageModifier
                .clickable(onClick = onClick),
            loading = { CircularProgressIndicator() },
            contentScale = h_2.a.a()
        )
    }
}
