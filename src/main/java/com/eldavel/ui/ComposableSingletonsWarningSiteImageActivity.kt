/*
 * Keeps four composable lambdas as single shared instances for the warning site image screen. They
 * are a padded black title text, an icon loaded from a vector resource, a loading placeholder for
 * a Coil SubcomposeAsyncImage, and a second icon whose vector comes from A0.q_2.a. The loading
 * slot gets the Loading state but does not read it.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/** Shared composable lambdas used by the warning site image screen. */
object `ComposableSingletons$WarningSiteImageActivityKt` {

    /**
     * The 16 dp start padding moves the black title text in from the start edge of its slot.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(2131952504),
            modifier = Modifier.padding(start = 16.dp),
            color = Color.Black
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        Icon(ImageVector.vectorResource(id = 2131231304), contentDescription = null)
    }

    // Loading placeholder: a progress indicator centered in a box
    internal val lambda_3: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The surrounding Box aligns its children top-start. This indicator overrides that
            // with its own Center alignment through the BoxScope align modifier.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black
            )
        }
    }

    internal val lambda_4: @Composable () -> Unit = {
        Icon(A0.q_2.a(w0.a_2.c_2.a), contentDescription = null)
    }
}
