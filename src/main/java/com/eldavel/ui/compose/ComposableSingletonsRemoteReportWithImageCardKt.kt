/*
 * Supplies the Loading-state slot for a Coil SubcomposeAsyncImage by drawing a black spinner in a
 * Box. It matches the periodic card version but uses the Material CircularProgressIndicator rather
 * than the Material3 one.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

object ComposableSingletonsRemoteReportWithImageCardKt {
    // Centered spinner shown while the image loads
    @JvmField
    internal val lambda_1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box {
            // align is only available inside the Box's scope, so the spinner must remain a child
            // of that Box to stay centered.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black
            )
        }
    }
}
