/*
 * Holds two shared composable lambdas for the photo viewer: a spinner for the Loading state of a
 * Coil subcompose image, and a logo icon. Each is built once with composableLambdaInstance and
 * reached through a static field, so every use shares one instance.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.eldavel.R

// Shared composable lambdas for PhotoViewerActivity.
object ComposableSingletonsPhotoViewerActivityKt {
    // Progress spinner shown while the photo is loading.
    @JvmField
    val lambda_1 = composableLambdaInstance(
        1511045847, false, @Composable { _: SubcomposeAsyncImageScope, _: AsyncImagePainter.State.Loading ->
            Box {
                // Same centered spinner and color as the photo option screen's loading slot.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = b1.A0_2.b.a()
                )
            }
        })

    @JvmField
    val lambda_2 = composableLambdaInstance(
        2053436190, false, @Composable {
            // Vector logo with no content description, so accessibility services skip it.
            Icon(
                ImageVector.vectorResource(id = R.drawable.logo),
                contentDescription = null
            )
        })
}
