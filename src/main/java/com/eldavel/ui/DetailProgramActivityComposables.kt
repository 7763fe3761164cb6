/*
 * Stores Material 3 composable slots as reusable lambda values. There is a black spinner for a
 * Coil image's loading state, two single-line button labels read from string resources, and two
 * icons that have no content description. Keeping them as fields lets callers pass the same
 * instance each time.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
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
import com.eldavel.R

internal object DetailProgramActivityComposables {
  /**
   * This is the same loading placeholder as the periodic screen's, but it uses the Material 3
   * progress indicator.
   */
  internal val `lambda-1`: @Composable() SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Box(modifier = Modifier) {
      CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = Color.Black)
    }
  }

  /**
   * Label for a row-scoped button: it is 12 sp medium weight and cut to one line with an ellipsis,
   * so a long string cannot wrap inside the button.
   */
  internal val `lambda-2`: @Composable() RowScope.() -> Unit = {
    Text(text = stringResource(R.string.label_button_add_to_favorite), fontSize = 12.sp,
        fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1)
  }

  /**
   * A null contentDescription makes accessibility services treat the bookmark vector as
   * decorative.
   */
  internal val `lambda-3`: @Composable() () -> Unit = {
    Icon(imageVector = ImageVector.vectorResource(id = R.drawable.baseline_bookmark_border_24),
        contentDescription = null)
  }

  internal val `lambda-4`: @Composable() () -> Unit = {
    Icon(imageVector = A0.W.a(Icons.Filled), contentDescription = null)
  }

  /**
   * Uses the same size, weight and one-line truncation as the label in lambda-2, so the two button
   * labels render alike.
   */
  internal val `lambda-5`: @Composable() RowScope.() -> Unit = {
    Text(text = stringResource(R.string.home_label_course), fontSize = 12.sp,
        fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1)
  }
}
