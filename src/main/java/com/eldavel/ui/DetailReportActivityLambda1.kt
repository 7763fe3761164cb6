/*
 * Provides the loading placeholder for a Coil SubcomposeAsyncImage as an object with an invoke
 * operator. It can be called like a function with the image scope and the Loading state, and it
 * draws a black spinner.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal object DetailReportActivityLambda1 {
  @Composable()
  public operator fun invoke(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Loading) {
    Box(modifier = Modifier) {
      // The Box has no size modifier, so it wraps the indicator, and Center alignment applies
      // within that Box.
      CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = Color.Black)
    }
  }
}
