/*
 * Holds two decorative icons as lambdas that are created once and reused on every recomposition.
 */
package com.eldavel.ui

import A0.y_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.eldavel.R.drawable
import w0.a_2

/**
 * Composable lambdas that capture nothing, held as shared singletons.
 */
internal object `ComposableSingletons$JKRReportActivityKt` {
  internal val `lambda-1`: @Composable () -> Unit = @Composable {
    Icon(imageVector = ImageVector.vectorResource(id = drawable.ic_ft), contentDescription = null)
  }

  /**
   * A null content description, here and in lambda-1, keeps both icons hidden from accessibility
   * services.
   */
  internal val `lambda-2`: @Composable () -> Unit = @Composable {
    Icon(imageVector = y_2.a(a_2.c_2.a), contentDescription = null)
  }
}
