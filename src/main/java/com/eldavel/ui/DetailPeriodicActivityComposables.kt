/*
 * Stores composable content slots as lambda values that can be passed straight to composable
 * parameters. One is a black spinner for a Coil image's loading state, two are 20 dp Material
 * icons for back and more actions, and one is an empty row body.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal object DetailPeriodicActivityComposables {
  internal val `lambda-1`: @Composable() RowScope.() -> Unit = {
  }

  /**
   * Loading slot for SubcomposeAsyncImage: the unsized Box wraps the spinner, and align(Center)
   * positions it inside that Box.
   */
  internal val `lambda-2`: @Composable() SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Box(modifier = Modifier) {
      CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = Color.Black)
    }
  }

  /**
   * The contentDescription text is what accessibility services announce; 20 dp replaces the icon's
   * default 24 dp size.
   */
  internal val `lambda-3`: @Composable() () -> Unit = {
    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "back button",
        modifier = Modifier.size(20.dp))
  }

  internal val `lambda-4`: @Composable() () -> Unit = {
    Icon(imageVector = Icons.Filled.MoreVert, contentDescription = "more button",
        modifier = Modifier.size(20.dp))
  }
}
