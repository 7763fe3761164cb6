/*
 * Supplies the Loading-state slot for a Coil SubcomposeAsyncImage. While the painter is in that
 * state, it shows a black Material3 circular progress indicator inside a Box.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

object ComposableSingletonsPeriodicCardKt {
    // Centered spinner shown while the image loads
    @JvmField
    internal val lambda_1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box {
            // Modifier.align comes from the enclosing Box's scope, so this centering works only
            // while the indicator stays inside the Box.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black
            )
        }
    }
}
