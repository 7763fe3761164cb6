/*
 * Defines private composable lambdas for map-screen slots: an empty one, three icons and an
 * image-loading placeholder. lambda1 emits nothing, so any slot given it stays blank. The icons
 * pass null content descriptions, which marks them as decorative. lambda5 takes Coil's Loading
 * state in a SubcomposeAsyncImageScope, so it fits the loading slot and shows a spinner while the
 * image is fetched.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.rounded.Create
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.eldavel.R

private val lambda1: @Composable() () -> Unit = @Composable {
}

private val lambda2: @Composable() () -> Unit = @Composable {
    // Loads a drawable vector resource, not a built-in Material icon like the others.
    Icon(
        ImageVector.vectorResource(R.drawable.outline_my_location_24),
        contentDescription = null
    )
}

private val lambda3: @Composable() () -> Unit = @Composable {
    Icon(
        imageVector = Icons.Rounded.Create,
        contentDescription = null
    )
}

private val lambda4: @Composable() () -> Unit = @Composable {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = null
    )
}

private val lambda5: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
    @Composable {
        // The spinner sits in a Box because Modifier.align is only available in BoxScope.
        Box {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black
            )
        }
    }
