/*
 * Keeps the composable pieces of the disaster detail screen as lambdas stored in one shared
 * object, so each slot that takes one reuses the same instance. It supplies a white button label,
 * a black spinner for an image that is still loading, and three 20dp icons for back, history and
 * share.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/**
 * Every field is an internal var, so reassigning one changes what every reader of it renders.
 */
object `ComposableSingletons$DetailDisasterActivityKt` {
   // Button label
   internal var lambda_1: @Composable RowScope.() -> Unit = {
      Text(text = stringResource(2131951702), color = Color.White)
   }

   // Shown while the image is loading
   internal var lambda_2: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
      Box {
         // Modifier.align comes from the Box scope; with no modifier on the Box, the Box takes its
         // size from the spinner.
         CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = Color.Black)
      }
   }

   /**
    * The text is the content description that accessibility services announce; all three icons use
    * the same 20dp size.
    */
   internal var lambda_3: @Composable () -> Unit = {
      Icon(Icons.Filled.ArrowBack, "back button", Modifier.size(20.dp))
   }

   internal var lambda_4: @Composable () -> Unit = {
      Icon(Icons.Filled.History, "history button", Modifier.size(20.dp))
   }

   internal var lambda_5: @Composable () -> Unit = {
      Icon(Icons.Filled.Share, "share button", Modifier.size(20.dp))
   }
}
