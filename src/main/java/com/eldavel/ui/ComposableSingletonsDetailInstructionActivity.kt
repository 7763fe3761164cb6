/*
 * Holds the composables of the instruction detail screen as lambdas in one shared object, using
 * Material 3 components. It provides an image loading spinner, a bold 12sp label kept to one line
 * and cut with an ellipsis, and two icons. One icon is loaded from a vector drawable resource and
 * the other is the built-in share icon.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

object `ComposableSingletons$DetailInstructionActivityKt` {
   // Shown while the image is loading
   internal var lambda_1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
      Box {
         // Centering relies on the Box scope, and the Box has no modifier, so its size comes from
         // the spinner.
         CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = Color.Black)
      }
   }

   // Single-line button label
   internal var lambda_2: @Composable RowScope.() -> Unit = {
      Text(
         text = stringResource(2131951773),
         fontSize = 12.sp,
         fontWeight = FontWeight.Bold,
         overflow = TextOverflow.Ellipsis,
         maxLines = 1
      )
   }

   /**
    * A null content description makes the icon decorative, so accessibility services give it no
    * label.
    */
   internal var lambda_3: @Composable () -> Unit = {
      Icon(ImageVector.vectorResource(2131231304), contentDescription = null)
   }

   /**
    * This share icon is also decorative, unlike the share icon of the disaster screen, which has a
    * description.
    */
   internal var lambda_4: @Composable () -> Unit = {
      Icon(Icons.Filled.Share, contentDescription = null)
   }
}
